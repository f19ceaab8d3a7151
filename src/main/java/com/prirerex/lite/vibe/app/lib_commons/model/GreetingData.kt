package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Users suggested for a greeting, with the phrase to greet them with. */
data class GreetingData(
    @SerializedName("phrase")
    val phrase: String? = null,

    @SerializedName("users")
    val users: List<UserInfo>? = null,
) : Serializable
