/*
 * Dismiss listener that sends every dismissal of the dialog to the owning activity's
 * onBackPressed, so closing the dialog acts like pressing back.
 */
package app.result;

import android.content.DialogInterface;

public final class BackPressOnDismiss implements DialogInterface.OnDismissListener {
    public final BaseResultActivity activity;

    public BackPressOnDismiss(BaseResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
