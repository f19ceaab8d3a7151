package app.base;

import android.content.DialogInterface;

/**
 * Dismiss listener that calls onBackPressed() of the given activity.
 * @see PayBaseActivity
 */
public final class BackOnDismissListener implements DialogInterface.OnDismissListener {
    public final PayBaseActivity activity;

    public BackOnDismissListener(final PayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal of the dialog runs the activity's back handling, which sets the stored pay
        // result.
        activity.onBackPressed();
    }
}
