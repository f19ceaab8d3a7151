/*
 * Click listener whose branch is picked by the integer kind given at construction; kind 0 reads
 * PayDialogFragment.status and returns, and every other kind returns at once.
 */
package app.selnorel;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    int status = PayDialogFragment.status;
                    return;
                }
            default:
                return;
        }
    }
}
