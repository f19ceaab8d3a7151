package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the screen that opens the recharge flow knows about this payment: where it came from, the
 * amount still missing, a coupon to apply, whether to pay directly, and which guide dialog to show.
 * It rides to the recharge dialogs in their arguments, so it is Parcelable. The launcher fills in
 * the window type and a default coupon before it opens a dialog.
 */
@Parcelize
data class PayExtraInfo(
    val fromChat: Boolean = false,
    var couponInfo: CouponInfo? = null,
    val topUpAmount: Int = 0,
    val price: Int = 0,
    val directPay: Boolean = false,
    var directPayAct: Boolean = false,
    var callChannelId: String? = null,
    var needPayInterruptEvent: Boolean = false,
    var showSevenPayGuide: Boolean = false,
    val showMonthlyPayGuide: Boolean = false,
    val isVipCardRecharge: Boolean = false,
    val jumpFrom: String? = null,
    val cardType: String? = null,
    val autoSelectCoupon: Boolean = true,
    val ext: String? = null,
    val directPayLinkId: String = "",
    var payFromMeetMatchFinish: Boolean = false,
    val webScene: String? = null,
    /** The call's tag id, when the payment is opened from a call. */
    var callTagId: String? = null,
) : Parcelable {
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: a set bit (1 for the first parameter, 2 for the second, ...) keeps that
     * parameter's default.
     */
    constructor(
        fromChat: Boolean,
        couponInfo: CouponInfo?,
        topUpAmount: Int,
        price: Int,
        directPay: Boolean,
        directPayAct: Boolean,
        callChannelId: String?,
        needPayInterruptEvent: Boolean,
        showSevenPayGuide: Boolean,
        showMonthlyPayGuide: Boolean,
        isVipCardRecharge: Boolean,
        jumpFrom: String?,
        cardType: String?,
        autoSelectCoupon: Boolean,
        ext: String?,
        directPayLinkId: String?,
        payFromMeetMatchFinish: Boolean,
        webScene: String?,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        if (defaultsMask and 1 != 0) false else fromChat,
        if (defaultsMask and 2 != 0) null else couponInfo,
        if (defaultsMask and 4 != 0) 0 else topUpAmount,
        if (defaultsMask and 8 != 0) 0 else price,
        if (defaultsMask and 16 != 0) false else directPay,
        if (defaultsMask and 32 != 0) false else directPayAct,
        if (defaultsMask and 64 != 0) null else callChannelId,
        if (defaultsMask and 128 != 0) false else needPayInterruptEvent,
        if (defaultsMask and 256 != 0) false else showSevenPayGuide,
        if (defaultsMask and 512 != 0) false else showMonthlyPayGuide,
        if (defaultsMask and 1024 != 0) false else isVipCardRecharge,
        if (defaultsMask and 2048 != 0) null else jumpFrom,
        if (defaultsMask and 4096 != 0) null else cardType,
        if (defaultsMask and 8192 != 0) true else autoSelectCoupon,
        if (defaultsMask and 16384 != 0) null else ext,
        if (defaultsMask and 32768 != 0) "" else directPayLinkId ?: "",
        if (defaultsMask and 65536 != 0) false else payFromMeetMatchFinish,
        if (defaultsMask and 131072 != 0) null else webScene,
    )

    /** The window the recharge opens in (1, 2 and 5 are landscape); set when the flow starts. */
    @IgnoredOnParcel
    var windowType: Int = 0

    /**
     * Set by the opener when this payment must not lead to the seven-day card guide; the coin
     * dialogs then close without offering it.
     */
    @IgnoredOnParcel
    var banSevenPay: Boolean = false

    /** Set by the opener when the free messages have run out; the coin pay dialog then says so. */
    @IgnoredOnParcel
    var freeImExhaust: Boolean = false
}
