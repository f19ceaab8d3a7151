package com.prirerex.lite.vibe.app.lib_commons.model.live

import app.settings4.UserStatus2
import com.google.gson.annotations.SerializedName
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import java.io.Serializable

/**
 * The anchor of a live room as the room card and the room header show it: who, where from, the
 * levels, whether a call to them is priced as exotic, and whether they are live or busy.
 */
data class AnchorInfo(
    @SerializedName("anchor_uid")
    val anchorUid: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("anchor_label_icon")
    val anchorLabelIcon: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("age")
    val age: Int = 0,

    @SerializedName("avatar_frame")
    val avatarFrame: BagResItem? = null,

    @SerializedName("anchor_level")
    val anchorLevel: Int = -1,

    @SerializedName("v_level")
    val vLevel: Int = 0,

    @SerializedName("is_exotic_anchor")
    val isExoticAnchor: Boolean = false,

    @SerializedName("recharge_level")
    val rechargeLevel: Int? = null,

    @SerializedName("pay_gift_level")
    val payGiftLevel: Int? = null,

    @SerializedName("fans_level")
    val fansLevel: Int? = null,

    @SerializedName("user_status")
    val userStatus: Int = 0,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("show_free_card_tag")
    val showFreeCardTag: Boolean? = null,
) : Serializable {
    @SerializedName("exotic_minute")
    var exoticMinute: Int = 0

    @SerializedName("valid_rate")
    var validRate: Int = 0

    @SerializedName("can_experience_call")
    var canExperienceCall: Boolean = false

    @SerializedName("call_rebate_minute")
    var callRebateMinute: Int = 0

    @SerializedName("is_live_show_anchor")
    var isLiveShowAnchor: Boolean = false

    /** The anchor's uid as the RTC engine numbers users; 0 when it is not a number. */
    val anchorUidInt: Int
        get() = anchorUid?.toIntOrNull() ?: 0

    val isMale: Boolean
        get() = gender == "M"

    val isFemale: Boolean
        get() = gender == "F"

    val isBusyStatus: Boolean
        get() = UserProperties.getUserStatus(userStatus) == UserStatus2.Busy

    val isLivingStatus: Boolean
        get() = UserProperties.getUserStatus(userStatus) == UserStatus2.Live
}
