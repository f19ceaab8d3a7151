package app.proto2

/**
 * A live room's switch notice as SwitchCenter hands it on: which switch ([type]), the room, and for
 * a ticket switch the ticket's free seconds and its price in coins (LiveTicketPanel answers
 * LIVE_TICKET_SWITCH_ON by fetching the room's ticket through AutoTicketFetcher, which reads them).
 */
class TicketRoomParams(
    @JvmField val type: SwitchType,
    private val roomId: String,
    private val ticketVip: Long,
    private val ticketCoin: Int,
) {
    /** The live room the notice is about. */
    fun roomId(): String = roomId

    /** The ticket's free watching time in seconds (AutoTicketFetcher hands it to prepareTicket as freeSec). */
    fun ticketVip(): Long = ticketVip

    /** The ticket's price in coins. */
    fun ticketCoin(): Int = ticketCoin
}
