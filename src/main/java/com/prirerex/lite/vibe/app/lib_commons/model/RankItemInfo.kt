package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One row of a ranking: the place, the score behind it, and who holds it. */
data class RankItemInfo(
    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("rank")
    val rank: Int = 0,

    @SerializedName("score")
    val score: Int = 0,

    @SerializedName("rank_extend")
    val rankExtend: RankExtendInfo? = null,
) : Serializable
