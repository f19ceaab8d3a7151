/*
 * Turns a dialog cancel into a dismissal callback: when the dialog is cancelled, the
 * DialogCallback is told through onDialogDismissed, with the RtlDialog given at construction.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import app.ui14.RtlDialog;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final DialogCallback callback;
    public final Dialog dialog;

    public CancelDismissListener(DialogCallback dialogCallback, RtlDialog rtlDialog) {
        this.callback = dialogCallback;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Reports the stored dialog, not the DialogInterface passed in.
        this.callback.onDialogDismissed(this.dialog);
    }
}
