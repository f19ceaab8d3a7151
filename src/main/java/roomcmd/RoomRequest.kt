package roomcmd

/**
 * One room request of the live room chat, built with its request [type] (for example 7 for a
 * want-gift refresh). The room and user ids are those of the room command; [count] is the room's
 * audience count when the server sends one.
 */
class RoomRequest(val type: Int) {
    var roomId: String? = null

    var userId: String? = null

    var giftId: String? = null

    /** True when the request refreshes the anchor's wanted gift. */
    var wantGift: Boolean = false

    /** The audience count the response carries (null when it carries none). */
    var count: Int? = null

    /** [count] as a call, the way the count log reads it. */
    fun count(): Int? = count
}
