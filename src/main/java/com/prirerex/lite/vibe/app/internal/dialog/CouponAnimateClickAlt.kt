/*
 * Same click behaviour as CouponAnimateClick: one tagged event through sendPairOne, then
 * LanguageAdapter.playAnimation with the values given to the constructor.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import app.message2.RequestSender
import StringDecoder.StringDecoder

class CouponAnimateClickAlt(
    private val fragment: FragmentActivity,
    private val animationView: LottieAnimationView,
    private val sceneInfo: LanguageAdapter.SceneInfo,
    private val couponInfo: CouponInfo,
    private val eventName: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        RequestSender.sendPairOne(StringDecoder.decode("ccikl"), eventName)
        // Arguments are passed by position, so their order must match playAnimation's parameters:
        // animation view, scene, coupon, activity, event name.
        LanguageAdapter.playAnimation(animationView, sceneInfo, couponInfo, fragment, eventName)
    }
}
