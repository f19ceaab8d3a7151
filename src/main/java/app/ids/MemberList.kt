/*
 * Wraps a RoomMember list, exposed as a plain Java field, empty by default.
 */
package app.ids

import StringDecoder.StringDecoder

data class MemberList(@JvmField val members: List<RoomMember> = emptyList()) {
    override fun toString(): String =
        StringDecoder.decode("BBIicrsaGphpoznifutRnteoo=sfG(") + members + ")"
}
