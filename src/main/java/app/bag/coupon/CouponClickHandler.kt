/*
 * On a coupon click, opens the payment flow from the host activity with automatic coupon selection
 * turned off, then sends an analytics event carrying the clicked coupon's id. Nothing happens once
 * the activity is unavailable.
 */
package app.bag.coupon

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import app.analytics3.PaymentLauncher
import app.message2.AnalyticsTracker
import app.ui12.ActivityHelper
import StringDecoder.StringDecoder

class CouponClickHandler(
    private val fragment: CouponListFragment
) : (CouponInfo) -> Unit {

    override fun invoke(couponInfo: CouponInfo) {
        if (ActivityHelper.isUnavailable(fragment.activity)) {
            return
        }
        PaymentLauncher.launchPayment(
            fragment.requireActivity(),
            PayExtraInfo(autoSelectCoupon = false),
            EventScene.EggCouponListAct,
            null
        )
        AnalyticsTracker.RequestSender.sendPairTwentyFive(StringDecoder.decode("ccikl"), couponInfo.getCouponId())
    }
}
