/*
 * Handles a tap on a dialog's close view by making that view unclickable, dismissing the dialog
 * and posting CloseReenableRunnable to restore clickability 600 ms later, so repeat taps in that
 * window are ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import app.ui14.RtlDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final View view;
    public final RtlDialog dialog;

    public CloseDialogClickListener(ImageView view2, RtlDialog rtlDialog) {
        this.view = view2;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new CloseReenableRunnable(this.view), 600);
    }
}
