package app.live.model

/** A balance change (subtype 1018): the message id, the source value and the current account's value. */
class BalanceChange(val messageId: String?, val sourceValue: Long, val ownValue: Long)
