/*
 * Forwards a dialog cancel to the DialogActionListener's onCancel; ShareDialogs attaches it so
 * that cancels of its dialog reach the listener.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import app.ui14.RtlDialog;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final DialogActionListener callback;

    public CancelCallbackListener(DialogActionListener dialogActionListener, RtlDialog rtlDialog) {
        this.callback = dialogActionListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.onCancel();
    }
}
