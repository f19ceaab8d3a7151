/*
 * Turns a dialog cancel into the DialogSelectionListener's onDismissed, passing the dialog it was
 * built with rather than the DialogInterface received.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import app.ui14.RtlDialog;

public final class DialogDismissCancelListener implements DialogInterface.OnCancelListener {
    public final DialogSelectionListener listener;
    public final Dialog dialog;

    public DialogDismissCancelListener(DialogSelectionListener selectionHandler, RtlDialog rtlDialog) {
        this.listener = selectionHandler;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.listener.onDismissed(this.dialog);
    }
}
