package app.upload4

/**
 * The admin audit banner's state on the live tab (app.live4.LiveRoomFragment): [Idle] until an
 * audit period is known, then [Showing] with the period's start and end and the sales ratio the
 * banner displays.
 */
sealed class AuditState {

    /** No audit info: the banner stays hidden. */
    object Idle : AuditState()

    /** An audit period to show: start, end and the sales ratio. */
    data class Showing(val startTime: Long, val endTime: Long, val ratio: Float) : AuditState()
}
