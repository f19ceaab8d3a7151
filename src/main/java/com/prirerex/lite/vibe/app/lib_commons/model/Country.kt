package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country in the phone-number picker: its name, its short code, and the dialling prefix (mcc)
 * put in front of the number.
 */
data class Country(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("code")
    val code: String = "",

    @SerializedName("mcc")
    val mcc: String = "",
) : Serializable
