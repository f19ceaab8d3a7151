/*
 * Dismisses the held dialog when clicked. The type 0 case and the default both do the same thing,
 * so the type value does not change the behaviour.
 */
package app.debug;

import android.app.Dialog;
import android.view.View;

import app.ui14.RtlDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DismissClickListener(RtlDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(
            View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
