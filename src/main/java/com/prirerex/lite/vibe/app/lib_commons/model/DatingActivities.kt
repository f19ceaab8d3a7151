package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The campaigns the user config carries: the low-pay campaign (kept up to date by the app), the
 * recharge campaign, and the live gift bag's timings.
 */
data class DatingActivities(
    @SerializedName("lpfr_act")
    var lpfrAct: LowPayAct? = null,

    @SerializedName("recharge_act")
    val rechargeAct: RechargeAct? = null,

    @SerializedName("live_gift_bag")
    val liveGiftBag: LiveGiftBag? = null,
) : Serializable {
    /** The recharge campaign; its type changes when the server announces a new one. */
    data class RechargeAct(
        @SerializedName("act_type")
        var actType: Int = 0,

        /** Seconds the home screen waits before it shows the recharge campaign's popup (0 = none). */
        @SerializedName("recharge_act_pw")
        val rechargeActPw: Int = 0,
    ) : Serializable

    /** How long a viewer stays before the gift bag shows, and how long it offers to pay. */
    data class LiveGiftBag(
        @SerializedName("stay_second")
        val staySecond: Int? = null,

        @SerializedName("pay_second")
        val paySecond: Int? = null,
    ) : Serializable
}
