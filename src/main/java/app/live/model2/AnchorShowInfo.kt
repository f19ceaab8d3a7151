package app.live.model2

import com.google.gson.annotations.SerializedName

/**
 * 主播出镜信息
 */
data class AnchorShowInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = null,

    @SerializedName("show_times")
    val showTimes: Int = 0
)
