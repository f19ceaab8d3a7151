package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import app.messaging2.ViewFlags
import app.settings4.CallScene
import app.settings4.CallType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What a call carries besides the two users: its kind and scene, the peer's token and priority,
 * a transfer through an agent, the rate, and the ids statistics tie it to. It goes to the call
 * screen in the Intent, so it is Parcelable; call messages rebuild it from their attachment.
 */
@Parcelize
data class CallExtraInfo(
    @SerializedName("call_type")
    val callType: CallType = CallType.VIDEO,

    @SerializedName("call_scene")
    val callScene: CallScene = CallScene.Normal,

    @SerializedName("ext")
    val ext: String? = null,

    @SerializedName("opposite_token")
    val oppositeToken: String? = null,

    @SerializedName("priority")
    val priority: Int = 0,

    @SerializedName("transfer")
    val transfer: Transfer? = null,

    @SerializedName("session_id")
    val sessionId: String = "",

    @SerializedName("call_tag_id")
    val callTagId: String? = null,

    @SerializedName("random_match")
    val randomMatch: Boolean = false,

    @SerializedName("is_video_call")
    val isVideoCall: Boolean = false,

    @SerializedName("specie_per_min")
    val speciePerMin: Int? = null,

    @SerializedName("call_rebate_minute")
    val callRebateMinute: Int = 0,

    @SerializedName("match_id")
    var matchId: String? = null,

    @SerializedName("anchor_type")
    val anchorType: String? = null,

    @SerializedName("premium_style_protrude")
    var premiumStyleProtrude: Boolean = false,
) : Parcelable {
    /** The call goes through an agent: its [transfer] names one (the call chat shows the agent then). */
    fun isTransferAnchor(): Boolean = transfer?.isAgentExist == true

    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: a set bit (1 for the first parameter, 2 for the second, ...) keeps that
     * parameter's default.
     */
    constructor(
        callType: CallType,
        callScene: CallScene,
        ext: String?,
        oppositeToken: String?,
        priority: Int,
        transfer: Transfer?,
        sessionId: String,
        callTagId: String?,
        randomMatch: Boolean,
        isVideoCall: Boolean,
        speciePerMin: Int?,
        callRebateMinute: Int,
        matchId: String?,
        anchorType: String?,
        premiumStyleProtrude: Boolean,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        if (defaultsMask and 1 != 0) CallType.VIDEO else callType,
        if (defaultsMask and 2 != 0) CallScene.Normal else callScene,
        if (defaultsMask and 4 != 0) null else ext,
        if (defaultsMask and 8 != 0) null else oppositeToken,
        if (defaultsMask and 16 != 0) 0 else priority,
        if (defaultsMask and 32 != 0) null else transfer,
        if (defaultsMask and 64 != 0) "" else sessionId,
        if (defaultsMask and 128 != 0) null else callTagId,
        if (defaultsMask and 256 != 0) false else randomMatch,
        if (defaultsMask and 512 != 0) false else isVideoCall,
        if (defaultsMask and 1024 != 0) null else speciePerMin,
        if (defaultsMask and 2048 != 0) 0 else callRebateMinute,
        if (defaultsMask and 4096 != 0) null else matchId,
        if (defaultsMask and 8192 != 0) null else anchorType,
        if (defaultsMask and 16384 != 0) false else premiumStyleProtrude,
    )

    /** The tag a meet-match call was placed under; set by the screen that started it. */
    @IgnoredOnParcel
    @SerializedName("meet_match_tag")
    var meetMatchTag: String? = null

    /** How the call screen styles the peer's title; not carried across screens. */
    @IgnoredOnParcel
    @SerializedName("style_ctrl")
    var styleCtrl: ViewFlags? = null

    val oppToken: String?
        get() = oppositeToken

    /** The match a random-match call came from; the same id as [matchId]. */
    var callMatchId: String?
        get() = matchId
        set(value) { matchId = value }
}
