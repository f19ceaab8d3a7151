/*
 * Gson-mapped switches for showing the IM, video call and moment entries.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class UserViewCtrl(
    @SerializedName("show_im") var showIm: Boolean = false,
    @SerializedName("show_video_call") var showVideoCall: Boolean = false,
    @SerializedName("show_moment") var showMoment: Boolean = false
) {
    /**
     * True when IM or video call is shown; the moment flag plays no part.
     */
    fun isShowThanOne(): Boolean = showIm || showVideoCall
}
