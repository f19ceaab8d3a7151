/*
 * Dismiss-then-invoke click handler that takes any Function0 callback and keeps the dialog as a
 * plain Dialog.
 */
package app.live.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class DismissFirstDialogClickListener implements View.OnClickListener {
    public final View v;
    public final Dialog dialog;
    public final kotlin.jvm.functions.Function0 onClick;

    public DismissFirstDialogClickListener(TextView sureBtn, RtlDialog dialog, kotlin.jvm.functions.Function0 onClick) {
        this.v = sureBtn;
        this.dialog = dialog;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View it) {
        // Blocks repeated taps until the button is re-enabled shortly after.
        v.setClickable(false);
        dialog.dismiss();
        onClick.invoke();
        // The 600 ms re-enable is queued only after the callback returns. A throwing callback
        // leaves the button disabled.
        v.postDelayed(new DialogReenableRunnable(v), 600L);
    }
}
