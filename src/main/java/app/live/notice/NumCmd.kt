/*
 * Gson-mapped notification command carrying a number as a string, with "1" as the Kotlin default.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class NumCmd(
    @SerializedName("num")
    val num: String = "1"
) : NotificationCmd()
