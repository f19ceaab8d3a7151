package com.prirerex.lite.vibe.app.lib_commons.model

import app.svga.CommonUtils.hasAppJoint
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which tabs the home screen shows and which opens first, and the sub-tabs of the party, live and
 * photo walls. A tab shows only when its value is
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

    @SerializedName("party_tab")
    val partyTab: Int = 0,

    @SerializedName("new_tab_frame")
    val newTabFrame: Int = 0,

    @SerializedName("private_room_tab")
    val privateRoomTab: Int = 0,

    @SerializedName("default_tab")
    val defaultTab: Int = 0,

    @SerializedName("game_lobby_show")
    val gameLobbyShow: Boolean = false,

    @SerializedName("party_sub_tab_list")
    val partySubTabList: List<LiveThemeSubTab>? = null,

    @SerializedName("live_sub_tag_list")
    val liveSubTagList: List<HotAndLiveSubTag>? = null,

    @SerializedName("hot_sub_tag_list")
    val hotSubTagList: MutableList<HotAndLiveSubTag>? = null,

    /** The moment tab: shown when exactly 1 and the moment module is present (AnchorConfigData.showMomentTab). */
    @SerializedName("moment_tab")
    val momentTab: Int = 0,

    /** The moment publish entrance: shown when exactly 1 (the anchor config fetch stores the flag). */
    @SerializedName("moment_publish_entrance")
    val momentPublishEntrance: Int = 0,
) : Serializable {
    fun showGameTab(): Boolean = gameTab == 1

    fun showLiveTab(): Boolean = liveTab == 1

    fun showVideoUploadTab(): Boolean = videoUploadTab == 1

    fun showImTab(): Boolean = imTab == 1

    fun showFollowTab(): Boolean = followTab == 1

    /** Exactly 1 and the moment module present, as AnchorConfigData.showMomentTab. */
    fun showMomentTab(): Boolean = momentTab == 1 && hasAppJoint()

    fun showPartyTab(): Boolean = partyTab == 1

    fun showPrivateTab(): Boolean = privateRoomTab == 1

    /** The photo-wall and video-picture tab switches the home tab bar reads; no config field carries them, so nothing in the tree sets them (0: off). */
    val photoWallTab: Int = 0

    val videoPictureTab: Int = 0

    fun showPhotoWallTab(): Boolean = photoWallTab == 1

    fun showVideoPictureTab(): Boolean = videoPictureTab == 1
}
