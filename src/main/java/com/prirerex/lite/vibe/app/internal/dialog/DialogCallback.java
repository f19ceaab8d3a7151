/*
 * Callback for a dialog being dismissed or confirming entered text, each given the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;

public interface DialogCallback {
    void onDialogDismissed(Dialog dialog);

    void onTextConfirmed(Dialog dialog, String text);
}
