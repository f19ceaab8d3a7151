package app.billing4

/**
 * The billing step a listener callback reports on: connecting to the store, querying products,
 * reading the purchase history, syncing purchases, acknowledging or consuming one.
 */
enum class BillingEvent {
    CONNECTION,
    QUERY,
    HISTORY,
    SYNC,
    ACKNOWLEDGE,
    CONSUME;

    /** The step's name, as the pay reports record it. */
    fun message(): String = name
}

/** [BillingEvent] under the name the billing manager uses. */
typealias Operation = BillingEvent

/** [BillingEvent] under the name the coin payment bridge uses. */
typealias BillingAction = BillingEvent
