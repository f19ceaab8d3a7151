/*
 * Animator listener that plays a queue of reward amounts as "+N" on an EarnTaskHolder's
 * rewardHint. On start it shows the first queued value and removes it. On end it shows the next
 * value and starts nextAnimator if any values remain; otherwise it hides the hint. The counts list
 * is consumed in place, so its order is the display order.
 */
package app.live.gift2;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

import app.dialog.internal.ViewUtils;

public final class GiftComboListener implements Animator.AnimatorListener {
    /**
     * Mutable queue; each animation start removes one element.
     */
    public final List<Integer> counts;
    public final EarnTaskHolder holder;
    public final AnimatorSet nextAnimator;

    public GiftComboListener(ArrayList<Integer> counts, EarnTaskHolder holder, AnimatorSet nextAnimator) {
        this.counts = counts;
        this.holder = holder;
        this.nextAnimator = nextAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        List<Integer> list = this.counts;
        if (!list.isEmpty()) {
            // Example: counts [5, 3]. Start shows +5 and leaves [3]; end shows +3 and starts
            // nextAnimator.
            holder.rewardHint.setText(new StringBuilder("+").append(((Number) kotlin.collections.CollectionsKt.first(list)).intValue()).toString());
            nextAnimator.start();
        } else {
            // An empty queue ends the sequence by hiding the hint.
            ViewUtils.hide(holder.rewardHint);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {
        List<Integer> list = this.counts;
        if (!list.isEmpty()) {
            holder.rewardHint.setText("+" + ((Number) kotlin.collections.CollectionsKt.first(list)).intValue());
            // Consume the value that is now shown.
            kotlin.collections.CollectionsKt.removeFirstOrNull(list);
        }
    }
}
