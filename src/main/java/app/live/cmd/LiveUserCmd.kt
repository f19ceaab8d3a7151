/*
 * Gson-mapped notification command naming a live id and a user id, with value equality over both.
 * Both fields are vals that start as null, so only Gson's reflection fills them.
 */
package app.live.cmd

import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

class LiveUserCmd : NotificationCmd() {

    @SerializedName("live_id")
    val liveId: String? = null

    /**
     * Private, so uid is read only by equals, hashCode and toString.
     */
    @SerializedName("uid")
    private val uid: String? = null

    override fun equals(other: Any?) = when{
        this === other -> true
        other !is LiveUserCmd -> false
        liveId != other.liveId -> false
        uid != other.uid -> false
        else -> true
    }

    /**
     * Each nullable hashCode gives 0 for null, so two commands with no values hash to 0 and
     * compare equal.
     */
    override fun hashCode() = liveId.hashCode()*31 + uid.hashCode()

    override fun toString()= buildString {
        append(StringDecoder2.decode("SJd=oleddnIep(nrevuimCWii"))
        append(liveId)
        append(StringDecoder2.decode(",ud =i"))
        append(uid)

        append(')')
    }
}
