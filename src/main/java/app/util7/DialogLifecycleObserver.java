/*
 * Ties an RtlDialog to a lifecycle. When the owner is destroyed the dialog is dismissed, and every
 * other hook does nothing.
 */
package app.util7;

import app.ui14.LifecycleHooks;
import app.ui14.RtlDialog;

public final class DialogLifecycleObserver implements LifecycleHooks {
    public final RtlDialog dialog;

    public DialogLifecycleObserver(RtlDialog rtlDialog) {
        this.dialog = rtlDialog;
    }

    @Override
    public final void onCreateHook() {
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        RtlDialog rtlDialog = this.dialog;
        // The isShowing check skips the dismiss when the dialog is already hidden or was never
        // shown.
        if (rtlDialog.isShowing()) {
            rtlDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
