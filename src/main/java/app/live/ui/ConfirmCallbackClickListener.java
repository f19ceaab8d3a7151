/*
 * Makes a dialog's confirm text view run a callback and then dismiss the dialog. The view stays
 * unclickable for 600 ms so that a quick second tap cannot run the callback twice.
 */
package app.live.ui;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmCallbackClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final RtlDialog dialog;
    public final View view;

    public ConfirmCallbackClickListener(TextView view, RtlDialog rtlDialog, Function0<Unit> function0) {
        this.view = view;
        this.action = function0;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Clicks stay disabled until ConfirmClickReenabler runs on the posted delay.
        this.view.setClickable(false);
        this.action.invoke();
        this.dialog.dismiss();
        this.view.postDelayed(new ConfirmClickReenabler(this.view), 600L);
    }
}
