/*
 * On a click, disables the image view, dismisses the dialog and runs the callback.
 * DismissClickReenabler makes the view clickable again 600 ms later.
 */
package app.live.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ui14.RtlDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeClickListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final Dialog dialog;
    public final View view;

    public DismissAndInvokeClickListener(ImageView view, RtlDialog dialog, Function0<Unit> function0) {
        this.view = view;
        this.dialog = dialog;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.view.setClickable(false);
        // The dialog is dismissed before the callback runs, the reverse of
        // ConfirmCallbackClickListener's order, so the callback starts after the dismiss request.
        this.dialog.dismiss();
        this.action.invoke();
        this.view.postDelayed(new DismissClickReenabler(this.view), 600L);
    }
}
