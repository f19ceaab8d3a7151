/*
 * Click handler for the notice dialog's close button. It makes the button unclickable, passes
 * PromoteTaskClickHandler's block to CoroutineLauncher.launch unless the dialog's previous Job is
 * still running, and posts GiftCloseReenabler to restore clicks 600 ms later.
 */
package app.promote.gift;

import kotlinx.coroutines.Job;
import StringDecoder.CoroutineLauncher;

import android.view.View;

import androidx.compose.foundation.lazy.layout.bmq;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class GiftCloseClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteNoticeDialog dialog;

    public GiftCloseClickListener(View view, PromoteNoticeDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        target.setClickable(false);
        PromoteNoticeDialog dialog = this.dialog;
        Job currentJob = dialog.job;
        // Only start a new job when no previous one is still running
        if (currentJob == null || currentJob.isCompleted()) {
            LifecycleCoroutineScope scope = bmq.p1(this.dialog);
            // The returned Job is stored on the dialog so the next click can check it. When no
            // scope is available, the Job is set to null, so the next tap tries again.
            dialog.job = scope != null ? CoroutineLauncher.launch(scope, null, null, new PromoteTaskClickHandler(this.dialog).block(), 3) : null;
        }
        // The re-enable is posted whether or not a Job was started.
        target.postDelayed(new GiftCloseReenabler(target), 600L);
    }
}
