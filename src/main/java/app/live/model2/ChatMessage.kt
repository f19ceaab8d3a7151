/*
 * Holds a uid, live_id and msg that Gson fills from the matching JSON keys. It gives them value
 * semantics: two messages are equal, and hash alike, exactly when all three fields match, null
 * included. Because every parameter has a default, Kotlin on the JVM also emits a no-argument
 * constructor.
 */
package app.live.model2

import StringDecoder.StringDecoder
import com.google.gson.annotations.SerializedName

class ChatMessage(
    @SerializedName("uid") private val uid: String? = StringDecoder.decode(""),
    @SerializedName("live_id") val liveId: String? = StringDecoder.decode(""),
    @SerializedName("msg") val msg: String? = StringDecoder.decode("")
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatMessage) return false
        if (uid != other.uid) return false
        if (liveId != other.liveId) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, counting
        // null as 0, so equal messages always hash alike.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode("ARiiuc=uyp(tdlseplM"))
        sb.append(uid)
        sb.append(",= iIeldv")
        sb.append(liveId)
        sb.append(",mg =s")
        sb.append(msg)
        sb.append(')')
        return sb.toString()
    }
}
