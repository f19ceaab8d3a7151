/*
 * Gson-mapped notification command carrying one optional text string, empty by default.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class TextCmd(
    @SerializedName("text")
    val text: String? = ""
) : NotificationCmd()
