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
    val matchId: String? = null,

    @SerializedName("anchor_type")
    val anchorType: String? = null,

    @SerializedName("premium_style_protrude")
    var premiumStyleProtrude: Boolean = false,
) : Parcelable {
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
    val callMatchId: String?
        get() = matchId
}
