package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One ranking asked for in a gift-rank request: which ranking, for whom, over which period, and the page. */
data class RankRequestInfo(
    @SerializedName("rank_type")
    val rankType: String? = null,

    @SerializedName("biz_id")
    val bizId: String? = null,

    @SerializedName("period")
    val period: String? = null,

    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("page_info")
    val pageInfo: PageInfo? = null,
) : Serializable
