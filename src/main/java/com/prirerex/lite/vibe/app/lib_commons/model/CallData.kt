package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer when a call is placed or verified: the channel and RTC token to join, the
 * rate and how long to wait before retrying, whether the peer is online, blocked or may be called
 * at all, and the transfer when an agent sits between. For an incoming call the app builds one
 * from what the invite carried.
 */
data class CallData(
    @SerializedName("channel_id")
    var channelId: String? = null,

    @SerializedName("display_rate")
    val displayRate: Int = 0,

    @SerializedName("retry_sec")
    val retrySec: Int = 0,

    @SerializedName("call_rebate_minute")
    val callRebateMinute: Int = 0,

    @SerializedName("agora_token")
    val agoraToken: String? = null,

    @SerializedName("free_gift")
    val freeGift: GiftInfo? = null,

    @SerializedName("online_status")
    val onlineStatus: Int? = null,

    @SerializedName("opposite_token")
    val oppositeToken: String? = null,

    @SerializedName("serv_time")
    val servTime: Long = 0,

    @SerializedName("transfer")
    val transfer: Transfer? = null,

    @SerializedName("is_blocked")
    var isBlocked: Boolean = false,

    @SerializedName("priority")
    val priority: Int = 0,

    @SerializedName("code")
    var code: Int = 0,
) : Serializable {
    @SerializedName("specie_per_min")
    var speciePerMin: Int? = null

    @SerializedName("is_allow2_call")
    var isAllow2Call: Boolean = true

    @SerializedName("premium_style_protrude")
    var premiumStyleProtrude: Boolean = false

    /** The call flow version the server runs this call on; "v2" calls skip the CallStats show record. */
    @SerializedName("new_process")
    var newProcess: String? = null

    /** The statistics session this call belongs to; set by the call screen. */
    @Transient
    var sessionId: String? = null

    /** The scene code the call screen was opened with. */
    @Transient
    var token: String? = null

    /** Whether the call came out of a random match; set by the call screen. */
    @Transient
    var signal: Boolean? = null

    /** Only an explicit 0 counts as offline: a missing status is online. */
    val isOnline: Boolean
        get() = onlineStatus == null || onlineStatus != 0
}
