/*
 * Gson-mapped notification command with text content plus the start and end offsets of a
 * highlighted span, both 0 by default.
 */
package app.live.notice

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class HighlightCmd(
    @SerializedName("content")
    var content: String,

    @SerializedName("highlight_start")
    var highlightStart: Int = 0,

    @SerializedName("highlight_end")
    var highlightEnd: Int = 0
) : NotificationCmd()
