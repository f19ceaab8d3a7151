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
    val directPayAct: Boolean = false,
    val callChannelId: String? = null,
    var needPayInterruptEvent: Boolean = false,
    val showSevenPayGuide: Boolean = false,
    val showMonthlyPayGuide: Boolean = false,
    val isVipCardRecharge: Boolean = false,
    val jumpFrom: String? = null,
    val cardType: String? = null,
    val autoSelectCoupon: Boolean = true,
    val ext: String? = null,
    val directPayLinkId: String = "",
    var payFromMeetMatchFinish: Boolean = false,
    val webScene: String? = null,
) : Parcelable {
    /** The window the recharge opens in (1, 2 and 5 are landscape); set when the flow starts. */
    @IgnoredOnParcel
    var windowType: Int = 0
}
