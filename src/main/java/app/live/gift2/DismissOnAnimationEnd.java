/*
 * Animator listener that dismisses the owning panel's util dialog once the animation ends; the
 * start, repeat and cancel callbacks do nothing.
 */
package app.live.gift2;

import android.animation.Animator;
import android.app.Dialog;

public final class DismissOnAnimationEnd implements Animator.AnimatorListener {
    public final LiveUtilPanel owner;

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    public DismissOnAnimationEnd(LiveUtilPanel liveUtilPanel) {
        this.owner = liveUtilPanel;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The dialog is read when the animation ends, not at construction, and may be null, in
        // which case nothing happens; a cancelled animator also reaches onAnimationEnd.
        Dialog obj = this.owner.utilDialog;
        if (obj != null) {
            obj.dismiss();
        }
    }
}
