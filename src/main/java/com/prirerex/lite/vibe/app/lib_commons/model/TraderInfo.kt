package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coin trader the cashier lists: who, whether they are online or live (user_status, read through
 * [UserProperties.getUserStatus]), how many coins they bought and sell, and how to reach them (in
 * the app's chat, or on WhatsApp with a prepared message).
 */
data class TraderInfo(
    @SerializedName("uid")
    val uid: String = "",

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("user_status")
    val userStatus: Int = 0,

    @SerializedName("live_id")
    val liveId: String? = null,

    @SerializedName("trade_coins")
    val tradeCoins: String? = null,

    @SerializedName("sales_coins")
    val salesCoins: String? = null,

    @SerializedName("show_im")
    val showIm: Boolean = false,

    @SerializedName("show_whatsapp")
    val showWhatsapp: Boolean = false,

    @SerializedName("whatsapp_number")
    val whatsappNumber: String? = null,

    @SerializedName("share_msg")
    val shareMsg: String? = null,
) : Serializable
