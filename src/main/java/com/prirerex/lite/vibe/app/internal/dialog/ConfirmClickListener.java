/*
 * Handles a dialog's confirm button. It blocks repeat taps and reports a status event. It passes
 * the checkbox state to the optional callback and closes the dialog. ReenableConfirmRunnable makes
 * the button clickable again 600 ms later.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import StringDecoder.StringDecoder;
import app.message2.RequestSender;
import app.ui14.RtlDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final RtlDialog dialog;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final View button;

    public ConfirmClickListener(TextView button, kotlin.jvm.functions.Function1 onConfirm, CheckBox checkBox, RtlDialog dialog) {
        this.button = button;
        this.onConfirm = onConfirm;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Disabled first so a second tap before dismissal cannot report or confirm twice.
        button.setClickable(false);
        RequestSender.sendStatusFive(StringDecoder.decode("pjn_ya_nidao"));
        kotlin.jvm.functions.Function1 function1 = onConfirm;
        // The callback may be null; the dialog still closes.
        if (function1 != null) {
            function1.invoke(checkBox.isChecked());
        }
        dialog.dismiss();
        button.postDelayed(new ReenableConfirmRunnable(button), 600);
    }
}
