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
    var nickname: String? = null,

    @SerializedName("avatar_url")
    var avatarUrl: String? = null,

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
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: a set bit (1 for the first parameter, 2 for the second, ...) keeps that
     * parameter's default.
     */
    constructor(
        anchorUid: String?,
        nickname: String?,
        avatarUrl: String?,
        country: String?,
        anchorLabelIcon: String?,
        gender: String?,
        age: Int,
        avatarFrame: BagResItem?,
        anchorLevel: Int,
        vLevel: Int,
        isExoticAnchor: Boolean,
        rechargeLevel: Int?,
        payGiftLevel: Int?,
        fansLevel: Int?,
        userStatus: Int,
        roomId: String?,
        showFreeCardTag: Boolean?,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        if (defaultsMask and 1 != 0) null else anchorUid,
        if (defaultsMask and 2 != 0) null else nickname,
        if (defaultsMask and 4 != 0) null else avatarUrl,
        if (defaultsMask and 8 != 0) null else country,
        if (defaultsMask and 16 != 0) null else anchorLabelIcon,
        if (defaultsMask and 32 != 0) null else gender,
        if (defaultsMask and 64 != 0) 0 else age,
        if (defaultsMask and 128 != 0) null else avatarFrame,
        if (defaultsMask and 256 != 0) -1 else anchorLevel,
        if (defaultsMask and 512 != 0) 0 else vLevel,
        if (defaultsMask and 1024 != 0) false else isExoticAnchor,
        if (defaultsMask and 2048 != 0) null else rechargeLevel,
        if (defaultsMask and 4096 != 0) null else payGiftLevel,
        if (defaultsMask and 8192 != 0) null else fansLevel,
        if (defaultsMask and 16384 != 0) 0 else userStatus,
        if (defaultsMask and 32768 != 0) null else roomId,
        if (defaultsMask and 65536 != 0) null else showFreeCardTag,
    )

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
