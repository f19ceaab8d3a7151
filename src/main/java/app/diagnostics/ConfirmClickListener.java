package app.diagnostics;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm-button handler of DialogHelper's login dialog: dismisses the dialog, then runs the
 * confirm action. kind is the caller's handler number (as app.dialogs.DialogDismissListener's).
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final Function0<Unit> onConfirm;

    public ConfirmClickListener(int kind, Dialog dialog, Function0<Unit> onConfirm) {
        this.kind = kind;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.onConfirm.invoke();
    }
}
