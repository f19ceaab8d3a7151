/*
 * Gson-mapped notification command that wraps one optional RedDotData payload under the JSON key
 * "data".
 */
package app.live.notice

import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.google.gson.annotations.SerializedName

data class RedDotCmd(
    @SerializedName("data")
    val data: RedDotData? = null
) : NotificationCmd()
