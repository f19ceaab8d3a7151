/*
 * Runs a stored action, then dismisses the dialog, and blocks its view from repeated clicks for
 * 600 ms.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;
import com.prirerex.lite.vibe.app.live.view.MelraRaReportAction;

public final class InvokeDismissClickListener implements View.OnClickListener {

    public final View view;

    public final kotlin.jvm.functions.Function0 action;

    public final RtlDialog dialog;

    /**
     * MelraRaReportAction is stored as a Function0, so the action runs with no arguments.
     */
    public InvokeDismissClickListener(TextView view2, RtlDialog dialog2, MelraRaReportAction melraRaReportAction) {
        this.view = view2;
        this.action = melraRaReportAction;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view2) {
        this.view.setClickable(false);
        // The action runs before dismiss, so it can still use the dialog while it is showing.
        this.action.invoke();
        this.dialog.dismiss();
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                InvokeDismissClickListener.this.view.setClickable(true);
            }
        }, 600);
    }
}
