package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Withdrawal settings, as the text that describes the exchange rate. */
data class WithDrawConfig(
    @SerializedName("rate_desc")
    val rateDesc: String? = null,
) : Serializable
