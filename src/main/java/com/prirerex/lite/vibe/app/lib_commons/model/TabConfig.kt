package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which tabs the home screen shows and which opens first. A tab shows only when its value is
 * exactly 1, as AnchorConfigData reads it.
 */
data class TabConfig(
    @SerializedName("game_tab")
    val gameTab: Int = 0,

    @SerializedName("live_tab")
    val liveTab: Int = 0,

    @SerializedName("video_upload_tab")
    val videoUploadTab: Int = 0,

    @SerializedName("im_tab")
    val imTab: Int = 0,

    @SerializedName("follow_tab")
    val followTab: Int = 0,

    @SerializedName("default_tab")
    val defaultTab: Int = 0,
) : Serializable {
    fun showGameTab(): Boolean = gameTab == 1

    fun showLiveTab(): Boolean = liveTab == 1

    fun showVideoUploadTab(): Boolean = videoUploadTab == 1

    fun showImTab(): Boolean = imTab == 1

    fun showFollowTab(): Boolean = followTab == 1
}
