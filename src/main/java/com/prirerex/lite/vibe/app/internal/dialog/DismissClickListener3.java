/*
 * Closes an RtlDialog from an image button. The button is disabled, a status event is reported and
 * the dialog is dismissed. ReenableViewRunnable makes the button clickable again after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.ImageView;

import StringDecoder.StringDecoder;
import app.message2.RequestSender;
import app.ui14.RtlDialog;

public final class DismissClickListener3 implements View.OnClickListener {
    public final View button;
    public final RtlDialog dialog;

    public DismissClickListener3(ImageView button, RtlDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        button.setClickable(false);
        RequestSender.sendStatusFive(StringDecoder.decode("csoel"));
        dialog.dismiss();
        button.postDelayed(new ReenableViewRunnable(button), 600L);
    }
}
