package com.prirerex.lite.vibe.app.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The top gift sender shown on a profile. */
data class UserRankItem(
    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
) : Serializable
