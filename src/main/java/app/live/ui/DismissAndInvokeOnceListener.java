/*
 * On a click, disables the image view, dismisses the dialog, then runs the callback.
 * DismissOnceReenabler makes the view clickable again 600 ms later.
 */
package app.live.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ui14.RtlDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeOnceListener implements View.OnClickListener {
    public final Function0<Unit> action;
    public final Dialog dialog;
    public final View view;

    public DismissAndInvokeOnceListener(ImageView view, RtlDialog dialog, Function0<Unit> function0) {
        this.view = view;
        this.dialog = dialog;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Without this, taps during the 600 ms before re-enabling could run the callback again.
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.action.invoke();
        this.view.postDelayed(new DismissOnceReenabler(this.view), 600L);
    }
}
