package app.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel-button handler of a sheet built by DialogFactory: the click only dismisses the dialog.
 * kind is the caller's handler number; every kind dismisses.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
