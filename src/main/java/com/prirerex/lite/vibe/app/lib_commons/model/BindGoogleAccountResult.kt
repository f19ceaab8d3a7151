package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to binding a Google account: the token the account now signs in with. */
data class BindGoogleAccountResult(
    @SerializedName("access_token")
    val accessToken: String? = null,
) : Serializable
