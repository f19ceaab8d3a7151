package com.prirerex.lite.vibe.app.lib_commons.model.vip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The outcome of a VIP order: its pay status and, once paid, the user's VIP state, level and expiry. */
data class VipOrderResultData(
    @SerializedName("pay_status")
    val payStatus: Int = 0,

    @SerializedName("is_vip")
    val isVip: String? = null,

    @SerializedName("vip_level")
    val vipLevel: Int = 0,

    @SerializedName("vip_expire")
    val vipExpire: Long = 0L,
) : Serializable {
    /** The order made the user a VIP ("1", the flag UserInfo.isVip carries). */
    fun hasBecomeVip(): Boolean = isVip == "1"
}
