package charge

/**
 * Asks the sign-in card to fetch its status again (the low-price first-charge offer changed); SignInCardHolder
 * subscribes to it. Nothing in the tree posts it yet.
 */
class RefreshLowPriceEvent
