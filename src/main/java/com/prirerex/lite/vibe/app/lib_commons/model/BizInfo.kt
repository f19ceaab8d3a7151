package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import java.io.Serializable

/** What a ranking row shows about a ranked user besides the name: level, badges and live state. */
data class BizInfo(
    @SerializedName("level")
    val level: Int = 0,

    @SerializedName("is_anchor")
    val isAnchor: Boolean = false,

    @SerializedName("in_live")
    val inLive: Boolean = false,

    @SerializedName("cou_icon")
    val couIcon: String? = null,

    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,

    /** The page an in-live row opens (HourRankFragment's header click). */
    @SerializedName("deeplink")
    val deeplink: String? = null,
) : Serializable
