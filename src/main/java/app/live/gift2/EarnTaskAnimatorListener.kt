package app.live.gift2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import app.ui12.ViewAndNetUtil

/**
 * Plays EarnTaskHolder's reward hint once per earned reward: each run shows the next amount of
 * [rewards] ("+amount") while the hint rises and fades; when a run ends the amount is dropped and
 * the [set] starts again until none is left, then the hint is hidden.
 */
class EarnTaskAnimatorListener(
    private val rewards: ArrayList<Int>,
    private val holder: EarnTaskHolder,
    private val set: AnimatorSet,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        rewards.firstOrNull()?.let { holder.rewardHint.text = "+$it" }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (rewards.isNotEmpty()) rewards.removeAt(0)
        if (rewards.isNotEmpty()) {
            set.start()
        } else {
            ViewAndNetUtil.setVisibleOrGone(holder.rewardHint, false)
        }
    }
}
