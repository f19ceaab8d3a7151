/*
 * Swaps a PkSeatHolder's icons around an animation: the top icon becomes invisible when the
 * animation starts, and the bottom icon is shown when it ends.
 */
package app.live.pk;

import android.animation.Animator;
import android.widget.ImageView;

import app.dialog.internal.ViewUtils;

public final class EffectAnimListener implements Animator.AnimatorListener {

    public final PkSeatHolder owner;

    public EffectAnimListener(PkSeatHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ImageView icon = owner.topIcon;
        ViewUtils.makeInvisible(icon);
    }

    /**
     * Animator calls onAnimationEnd after a cancel as well, so the bottom icon is still shown.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ImageView icon = owner.bottomIcon;
        ViewUtils.show(icon);
    }
}
