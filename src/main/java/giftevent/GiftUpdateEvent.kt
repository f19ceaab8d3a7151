package giftevent

/**
 * Asks the open gift panel to change its selection: [type] says what to select (the first tab,
 * the bag tab, or the gift with [giftId]).
 */
data class GiftUpdateEvent(val type: Int, val giftId: String? = null)
