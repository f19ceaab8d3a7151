/*
 * Drives a pulse animation from a sampled volume flow and stops that animation once an image view
 * appears. The useAlternate flag picks all three parts together: false means localVolumeFlow,
 * ivRemote and primaryAnimation, and true means remoteVolumeFlow, ivLocal and secondaryAnimation.
 * sync() first registers a repeat listener on the animation. It then suspends while collecting the
 * flow, passing each sampled value to panel.pulseAnimation for as long as the flow emits.
 */
package privateroom.ui

import android.animation.Animator
import app.core4.Logger
import StringDecoder.StringDecoder
import app.dialog.internal.ViewUtils
import ui.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.sample
import privateroom.ChatPanelMode as RoomVideoFragment

class AnimationSyncJob(private val panel: RoomVideoFragment, private val useAlternate: Boolean) {
    suspend fun CoroutineScope.sync() {
        val activeVolume = if (!useAlternate) panel.localVolumeFlow else panel.remoteVolumeFlow
        val targetImage = if (!useAlternate) panel.ivRemote else panel.ivLocal
        val animation = if (!useAlternate) panel.primaryAnimation else panel.secondaryAnimation

        // The animation and the volume flow are asserted non-null with !!, so a missing one throws
        // before any collection starts.
        animation!!.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            // Checked each cycle: once the target image is visible, a still-visible animation is
            // hidden and cancelAnimation() is called.
            override fun onAnimationRepeat(animator: Animator) {
                if (targetImage?.isVisible() == true) {
                    if (animation.isVisible()) {
                        ViewUtils.hide(animation)
                        animation.cancelAnimation()
                        // The appended flag is true when the remote volume flow was chosen, which
                        // happens when useAlternate is set.
                        Logger.ErrorLogger.e(StringDecoder.decode("xahepeVvitd-siro"), StringBuilder().append(StringDecoder.decode("citn: seia mLolsef")).append(activeVolume == panel.remoteVolumeFlow).toString())
                    }
                }
            }
        })

        // sample(1000) forwards at most the latest value from each 1000 ms window. A sample that
        // arrives while targetImage is null is skipped, and collection continues.
        activeVolume!!.sample(1000).collect { volume ->
            panel.pulseAnimation(volume, targetImage ?: return@collect, animation, activeVolume)
        }
    }
}
