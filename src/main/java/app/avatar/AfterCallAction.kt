package app.avatar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.dialog.internal.ViewUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * Lets the speaking wave of a seat finish its running cycle after the user went silent, then
 * stops and hides it, as GiftEffectHelper.updateSpeakingAnimation does at once in the other cases.
 * The helper removes it again when the user speaks before the cycle ends.
 */
class AfterCallAction(private val view: LottieAnimationView) : AnimatorListenerAdapter() {

    override fun onAnimationRepeat(animation: Animator) = stop()

    override fun onAnimationEnd(animation: Animator) = stop()

    private fun stop() {
        view.removeAllAnimatorListeners()
        view.cancelAnimation()
        ViewUtils.hide(view)
    }
}
