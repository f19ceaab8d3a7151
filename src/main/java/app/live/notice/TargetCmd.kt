/*
 * Gson-mapped notification command carrying a uid and a target uid, both private with no public
 * getters.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class TargetCmd(
    @SerializedName("uid")
    private val uid: String? = null,

    @SerializedName("target_uid")
    private val targetUid: String? = null
) : NotificationCmd()
