package app.event

/** Posted after a paid order: [times] is the user's total number of purchases so far. */
class PurchaseTimesEvent(@JvmField val times: Int)
