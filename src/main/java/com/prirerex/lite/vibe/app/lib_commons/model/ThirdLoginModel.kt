package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a sign-in through another service: the user, whether the account is new, and whether a gender must still be chosen. */
data class ThirdLoginModel(
    @SerializedName("user_info")
    val userInfo: UserInfo? = null,

    @SerializedName("is_new")
    @get:JvmName("getIsNew")
    val isNew: Boolean = false,

    @SerializedName("need_edit_gender")
    val isNeedEditGender: Boolean = false,
) : Serializable
