/*
 * Confirm-button handler that dismisses the dialog, runs a RoomRequestLauncher callback and locks
 * the button for 600 ms.
 */
package app.live.ui;

import android.view.View;
import android.widget.TextView;

import app.live4.RoomRequestLauncher;
import app.ui14.RtlDialog;

public final class DismissFirstClickListener implements View.OnClickListener {
    public final View v;
    public final RtlDialog dialog;
    public final kotlin.jvm.functions.Function0 onClick;

    public DismissFirstClickListener(TextView sureBtn, RtlDialog dialog, RoomRequestLauncher onClick) {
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
        // The re-enable is posted only after the callback returns. If onClick.invoke() throws, the
        // button stays unclickable.
        v.postDelayed(new ClickReenableRunnable(v), 600L);
    }
}
