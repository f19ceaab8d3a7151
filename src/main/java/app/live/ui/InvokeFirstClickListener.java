/*
 * Confirm-button handler that runs the callback before dismissing the dialog, then re-enables the
 * button after 600 ms.
 */
package app.live.ui;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class InvokeFirstClickListener implements View.OnClickListener {
    public final View v;
    public final kotlin.jvm.functions.Function0 onClick;
    public final RtlDialog dialog;

    public InvokeFirstClickListener(TextView sureBtn, RtlDialog dialog, kotlin.jvm.functions.Function0 onClick) {
        this.v = sureBtn;
        this.onClick = onClick;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        // Blocks repeated taps until the button is re-enabled shortly after.
        v.setClickable(false);
        // Because the callback runs first, the dialog is still showing while it runs. If the
        // callback throws, the dialog is not dismissed and the button stays disabled.
        onClick.invoke();
        dialog.dismiss();
        v.postDelayed(new InvokeFirstReenableRunnable(v), 600L);
    }
}
