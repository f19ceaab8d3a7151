/*
 * Animator listener that, once its animation ends, dismisses the RankPanel's rank user dialog if
 * there is one. Start, repeat and cancel do nothing.
 */
package app.live.gift2;

import android.animation.Animator;
import android.app.Dialog;

public final class DialogDismissListener implements Animator.AnimatorListener {
    public final RankPanel panel;

    public DialogDismissListener(RankPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The dialog is fetched when the animation ends, so a dialog that is null by then is
        // skipped.
        Dialog dialog = panel.getRankUserDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationStart(Animator animator) {}
}
