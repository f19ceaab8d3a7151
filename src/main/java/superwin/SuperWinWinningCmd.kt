package superwin

/**
 * Posted on the event bus for a super-win result of a live room: the room's [liveId], the coins won
 * and the win's multiple (the room chat shows them as its result message).
 */
class SuperWinWinningCmd(@JvmField val liveId: String?, private val amount: Long, private val multiple: Int) {
    fun amount(): Long = amount

    fun multiple(): Int = multiple

    override fun toString(): String = "$liveId,$amount,$multiple"
}
