/*
 * On click, disables the tapped image, logs a status event, dismisses the dialog and re-enables
 * the image after 600 ms through LogReenableRunnable, so repeat taps in that window do nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;
import app.ui14.RtlDialog;

public final class LogDismissClickListener implements View.OnClickListener {
    public final View view;
    public final RtlDialog dialog;

    public LogDismissClickListener(ImageView view2, RtlDialog rtlDialog) {
        this.view = view2;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        this.view.setClickable(false);
        AnalyticsTracker.sendStatusTwentyOne(StringDecoder.decode("csoel"));
        this.dialog.dismiss();
        this.view.postDelayed(new LogReenableRunnable(this.view), 600);
    }
}
