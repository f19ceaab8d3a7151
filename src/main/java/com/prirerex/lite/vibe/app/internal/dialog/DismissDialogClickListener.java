/*
 * Click handler for a confirm text button on an RtlDialog: the button is made unclickable, the
 * dialog dismissed, and a DismissDialogResetRunnable posted on the button re-enables it 600 ms
 * later, so a quick double tap dismisses only once.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final View $confirmButton;
    public final RtlDialog $dialog;

    public DismissDialogClickListener(TextView textView, RtlDialog rtlDialog) {
        this.$confirmButton = textView;
        this.$dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View confirmButton = this.$confirmButton;
        confirmButton.setClickable(false);
        this.$dialog.dismiss();
        confirmButton.postDelayed(new DismissDialogResetRunnable(confirmButton), 600L);
    }
}
