/*
 * Ties a dialog to a lifecycle: when the owner is destroyed, a dialog that is still showing is
 * dismissed; the other hooks do nothing.
 */
package app.ui.dialog;

import android.app.Dialog;

import app.ui14.LifecycleHooks;
import app.ui14.RtlDialog;

public final class DialogLifecycleObserver implements LifecycleHooks {
    public final RtlDialog dialog;

    @Override
    public final void onCreateHook() {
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

    public DialogLifecycleObserver(RtlDialog rtlDialog) {
        this.dialog = rtlDialog;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        Dialog dialog = this.dialog;
        // The isShowing check skips dismissing a dialog that is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
