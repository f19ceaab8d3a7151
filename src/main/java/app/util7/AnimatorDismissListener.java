/*
 * When the dialog is dismissed, cancels the linked job and stops the animator, then removes its
 * update and lifecycle listeners so none of them fire afterwards.
 */
package app.util7;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

public final class AnimatorDismissListener implements DialogInterface.OnDismissListener {
    public final Job job;
    public final ValueAnimator animator;

    public AnimatorDismissListener(CompletableJob job, ValueAnimator animator) {
        this.job = job;
        this.animator = animator;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null cause cancels the job with the default CancellationException.
        job.cancel(null);

        // 直接取消传入的特定动画
        ValueAnimator animator = this.animator;
        animator.cancel();
        // cancel() has already notified the listeners of the cancel and end events, so they are
        // removed only after that.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
    }
}
