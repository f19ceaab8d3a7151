package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a one-tap sign-in: the user, the token that signs them in, whether the account is
 * new and whether a gender must still be chosen.
 */
data class FastLoginUserData(
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,

    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("is_new")
    @get:JvmName("getIsNew")
    val isNew: Boolean = false,

    @SerializedName("need_edit_gender")
    val isNeedEditGender: Boolean = false,
) : Serializable {
    /** Usable only with a user and a token. */
    fun valid(): Boolean = userInfo != null && !accessToken.isNullOrEmpty()
}
