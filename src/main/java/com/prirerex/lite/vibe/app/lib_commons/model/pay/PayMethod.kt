package com.prirerex.lite.vibe.app.lib_commons.model.pay

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PayMethod(
    val name : String = "",
    val value : String = "",
    val type : String = "",
    val desc : String = "",
    val icon : String = "",
    @SerializedName("preset_account")
    var presetAccountModel: PresetAccountModel? = null,
) : Serializable
