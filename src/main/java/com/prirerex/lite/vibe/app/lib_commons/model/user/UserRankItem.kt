package com.prirerex.lite.vibe.app.lib_commons.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The top gift sender shown on a profile. */
data class UserRankItem(
    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
) : Serializable {
    /**
     * Whether the profile's rank page may be opened. The rank data the tree reads carries no such
     * flag and nothing sets one, so shown.
     */
    val showRank: Boolean
        get() = true
}
