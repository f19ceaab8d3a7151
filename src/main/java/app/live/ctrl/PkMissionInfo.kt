/*
 * Gson-mapped mission record holding progress toward a target and an icon URL; missing numbers
 * default to zero.
 */
package app.live.ctrl

import com.google.gson.annotations.SerializedName

data class PkMissionInfo(
    @SerializedName("code")
    private val code: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("target")
    val target: Int = 0,
)
