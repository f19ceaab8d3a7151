/*
 * Click handler usable wherever a (View) -> Unit is expected: it reports a tagged event carrying
 * eventName, then has LanguageAdapter play the coupon animation using the activity, animation
 * view, scene and coupon fixed at construction.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.repository.repo.coupon.CouponInfo
import app.message2.RequestSender
import StringDecoder.StringDecoder

class CouponAnimateClick(
    private val fragment: FragmentActivity,
    private val animationView: LottieAnimationView,
    private val sceneInfo: LanguageAdapter.SceneInfo,
    private val couponInfo: CouponInfo,
    private val eventName: String
) : (View) -> Unit {
    /**
     * The clicked view is ignored, and the event is always sent before the animation starts.
     */
    override fun invoke(view: View) {
        val tag = StringDecoder.decode("ccikl")
        RequestSender.sendPairOne(tag, eventName)
        LanguageAdapter.playAnimation(
            animationView = animationView,
            sceneInfo = sceneInfo,
            couponInfo = couponInfo,
            fragment = fragment,
            eventName = eventName
        )
    }
}
