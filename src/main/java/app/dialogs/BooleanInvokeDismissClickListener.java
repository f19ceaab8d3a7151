/*
 * Click listener for a dialog button that reports a fixed boolean answer. It passes the stored
 * flag to the callback, dismisses the dialog, and makes its view clickable again 600 ms later.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.ui14.RtlDialog;

public final class BooleanInvokeDismissClickListener implements View.OnClickListener {

    public final View view;

    public final kotlin.jvm.functions.Function1 callback;

    /**
     * This value goes to the callback on every click, so one instance only ever answers true or
     * only ever answers false.
     */
    public final boolean confirmed;

    public final Dialog dialog;

    public BooleanInvokeDismissClickListener(View view2, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> function1, boolean z, RtlDialog dialog2) {
        this.view = view2;
        this.callback = function1;
        this.confirmed = z;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view2) {
        this.view.setClickable(false);
        // The callback runs before dismiss, while the dialog is still showing.
        this.callback.invoke(Boolean.valueOf(this.confirmed));
        this.dialog.dismiss();
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                BooleanInvokeDismissClickListener.this.view.setClickable(true);
            }
        }, 600);
    }
}
