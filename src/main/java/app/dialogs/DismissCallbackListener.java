/*
 * Runs a stored no-argument callback each time the dialog it is attached to is dismissed, whatever
 * caused the dismissal.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {

    public final kotlin.jvm.functions.Function0 callback;

    public DismissCallbackListener(kotlin.jvm.functions.Function0<kotlin.Unit> cancelJobAction) {
        this.callback = cancelJobAction;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.callback.invoke();
    }
}
