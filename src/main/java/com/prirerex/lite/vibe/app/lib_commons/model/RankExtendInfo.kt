package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The ranked user behind a ranking row. */
data class RankExtendInfo(
    @SerializedName("nickname")
    val nickName: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("biz")
    val biz: BizInfo? = null,
) : Serializable
