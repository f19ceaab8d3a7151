package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The entrance car a game ranking grants, as a page sends it: the animation it plays. */
data class GameRankEnterCarInfo(
    @SerializedName("entrance_animation_url")
    val entranceAnimationUrl: String? = null,
) : Serializable
