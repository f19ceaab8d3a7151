/*
 * Animation listener that reacts only to the end of an animation, by calling proceedSwipe() on the
 * ValdaZoFragment it holds. Start, cancel and repeat events do nothing.
 */
package app.match;

import android.animation.Animator;

public final class AnimEndCallback implements Animator.AnimatorListener {
    public final ValdaZoFragment fragment;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public AnimEndCallback(ValdaZoFragment valdaZoFragment) {
        this.fragment = valdaZoFragment;
    }

    /**
     * A cancelled animation also arrives here, because Android's Animator.cancel() calls
     * onAnimationEnd after onAnimationCancel.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fragment.proceedSwipe();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
