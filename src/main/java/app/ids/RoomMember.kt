package app.ids

import StringDecoder.StringDecoder

/**
 * Both parts are nullable; toString prints "null" for a missing one.
 */
data class RoomMember(val room: Room?, val member: Member?) {
    override fun toString(): String =
        StringDecoder.decode("BIuzofpIunfio(ornr=ogGp") + room + StringDecoder.decode(",fIrn=suoe ") + member + ")"
}
