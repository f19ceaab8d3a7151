/*
 * Preset account for a payment method: a required flag plus a mutable account string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresetAccountModel(
    @SerializedName("required") val isRequired : Boolean,
    @SerializedName("account") var account : String
) : Serializable
