package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The entrance car a game ranking grants, as a page sends it: the animation it plays, and the
 * banner shown with it (its animation, the ranked user's avatar and level, and its text).
 */
data class GameRankEnterCarInfo(
    @SerializedName("entrance_animation_url")
    val entranceAnimationUrl: String? = null,

    @SerializedName("banner_animation_url")
    val bannerAnimationUrl: String? = null,

    @SerializedName("user_info")
    val userInfo: RankUser? = null,

    @SerializedName("content")
    val content: String? = null,
) : Serializable {
    /** The ranked user as the banner shows it. */
    data class RankUser(
        @SerializedName("avatar")
        val avatar: String? = null,

        @SerializedName("level")
        val level: Int = 0,

        @SerializedName("is_anchor")
        val isAnchor: Boolean = false,
    ) : Serializable
}
