package app.ids

import StringDecoder.StringDecoder

/**
 * Both parts are nullable; toString prints "null" for a missing one.
 */
data class RoomMember(val room: Room?, val member: Member?) {
    /** The member record, under the name the group settings handlers read it by. */
    val userInfo: Member? get() = member

    override fun toString(): String =
        StringDecoder.decode("BIuzofpIunfio(ornr=ogGp") + room + StringDecoder.decode(",fIrn=suoe ") + member + ")"
}
