/*
 * Reacts to a dialog being dismissed by only reading LogDialogHelper.INSTANCE; it makes no other
 * call.
 */
package app.debug;

import android.content.DialogInterface;

public final class DismissListener
        implements DialogInterface.OnDismissListener {

    public DismissListener() {
    }

    @Override
    public final void onDismiss(
            DialogInterface dialogInterface) {
        LogDialogHelper helper = LogDialogHelper.INSTANCE;
    }
}
