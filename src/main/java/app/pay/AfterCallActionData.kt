package app.pay

/**
 * Whether the user made a first purchase while the app ran (the pay-success notice with a total
 * of 1 marks it). Nothing in the tree reads it yet.
 */
object AfterCallActionData {
    @Volatile
    @JvmStatic
    var firstPurchaseMade: Boolean = false
        private set

    @JvmStatic
    fun onFirstPurchase() {
        firstPurchaseMade = true
    }
}
