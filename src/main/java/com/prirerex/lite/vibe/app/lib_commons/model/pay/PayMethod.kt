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
) : Serializable {
    /**
     * A copy of [src] (PayCache keeps copies, so its entries are separate objects from the
     * response list); the preset account is shared.
     */
    constructor(src: PayMethod) : this(src.name, src.value, src.type, src.desc, src.icon, src.presetAccountModel)
}
