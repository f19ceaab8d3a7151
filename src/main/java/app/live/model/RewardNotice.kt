package app.live.model

/** A reward notice (subtype 1015), parsed from the message extension; shown ones are posted as room event 4190. */
class RewardNotice {
    var show: Boolean = false

    fun shouldShow(): Boolean = show
}
