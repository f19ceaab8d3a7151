/*
 * Click handler for the gift dialog's action text. It makes the text unclickable, passes
 * PromoteDialogClickHandler's block to CoroutineLauncher.launch unless the dialog's previous Job
 * is still running, and posts ClickReenabler to restore clicks 600 ms later.
 */
package app.promote.gift;

import kotlinx.coroutines.Job;
import StringDecoder.CoroutineLauncher;

import android.view.View;
import android.widget.TextView;

import androidx.compose.foundation.lazy.layout.bmq;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteGiftDialog dialog;

    public TextClickListener(TextView textView, PromoteGiftDialog dialog) {
        this.view = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View target = this.view;
        target.setClickable(false);
        PromoteGiftDialog dialog = this.dialog;
        Job currentJob = dialog.job;
        // Only start a new job when no previous one is still running
        if (currentJob == null || currentJob.isCompleted()) {
            LifecycleCoroutineScope scope = bmq.p1(this.dialog);
            // The resulting Job is stored on the dialog for the next click's check. Without a
            // scope it is set to null, so the next tap tries again.
            dialog.job = scope != null ? CoroutineLauncher.launch(scope, null, null, new PromoteDialogClickHandler(this.dialog).block(), 3) : null;
        }
        target.postDelayed(new ClickReenabler(target), 600L);
    }
}
