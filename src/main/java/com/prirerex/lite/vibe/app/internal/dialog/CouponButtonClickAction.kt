/*
 * Click handler for a coupon button. It first sends a request pairing a fixed key with the tag,
 * then hands the animation view, callback, coupon and host activity to
 * LanguageAdapter.handleCouponClick.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import StringDecoder.StringDecoder
import app.message2.RequestSender

internal class CouponButtonClickAction(
    private val host: FragmentActivity,
    private val animationView: LottieAnimationView,
    private val listener: LanguageAdapter.Callback,
    private val couponInfo: CouponInfo,
    private val tag: String
) : (View) -> Unit {
    override fun invoke(p1: View) {
        RequestSender.sendPairOne(StringDecoder.decode("ccikl"), tag)
        LanguageAdapter.handleCouponClick(animationView, listener, couponInfo, host, tag)
    }
}
