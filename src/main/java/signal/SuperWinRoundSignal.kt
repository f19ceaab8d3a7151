package signal

/**
 * Posted on the event bus when a super-win round of a live room changes state: the room's live id
 * and the round's state (the room chat adds its round message for state 2 of its own room).
 */
class SuperWinRoundSignal(private val liveId: String?, private val state: Int) {
    fun liveId(): String? = liveId

    fun state(): Int = state

    override fun toString(): String = "$liveId,$state"
}
