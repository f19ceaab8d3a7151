package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether sign-in must pass a captcha first, and the site key it runs with. */
data class RecaptchaModel(
    @SerializedName("recaptcha")
    val recaptcha: Boolean = false,

    @SerializedName("key")
    val key: String? = null,
) : Serializable
