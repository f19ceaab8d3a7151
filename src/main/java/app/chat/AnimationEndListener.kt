/*
 * Callback for an integer state that, when the state is 1, stops the view's shake animation and
 * clears the gift panel's shakeAnimating flag.
 */
package app.chat

import android.view.View
import app.anim.cancelRunningAnimator
import app.core4.Logger as LogModule
import StringDecoder.StringDecoder

internal class AnimationEndListener(
    private val view: View,
    private val gift: GiftPanelFragment
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        val intValue = state
        LogModule.log(StringDecoder.decode("GlPiargtenfFa"), StringDecoder.decode("htdnie ligaP ef") + intValue)
        // Any other state is only logged, so the view's offset and the flag stay as they are.
        if (intValue == 1) {
            val view = this.view
            view.cancelRunningAnimator()
            view.translationY = 0f
            view.clearAnimation()
            gift.shakeAnimating = false
        }
    }
}
