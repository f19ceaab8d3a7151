/*
 * When an animation ends, this listener calls onCountdownFinished() on its MatchFragment, logging
 * an error first, but only while the fragment's pendingAdvance flag is false. All other animation
 * events are ignored.
 */
package app.match;

import StringDecoder.StringDecoder;

import android.animation.Animator;

import app.core4.Logger;

public final class FinishRetryListener implements Animator.AnimatorListener {
    public final MatchFragment fragment;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public FinishRetryListener(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // ShowSvgaRandomJob sets pendingAdvance to true, and both PageChangeListener and
        // ShowSvgaRandomJob can clear it. While the flag is true, the end of the animation does
        // nothing.
        if (!this.fragment.pendingAdvance) {
            Logger.ErrorLogger(StringDecoder.decode("FhtFkgteneaaarMmc"), StringDecoder.decode("pA,oom xndt rengarcieldnsNssler"));
            this.fragment.onCountdownFinished();
        }
    }
}
