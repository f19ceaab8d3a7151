/*
 * Wraps one LiveRoomInfo2 as a data value; equality and hashCode follow that key's own.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.live.notice.LiveRoomInfo2

data class SessionKeyHolder(val key: LiveRoomInfo2) {
    override fun toString(): String =
        StringDecoder2.decode("LFnvame(mcoietaGlv=dEet") + key + ")"
}
