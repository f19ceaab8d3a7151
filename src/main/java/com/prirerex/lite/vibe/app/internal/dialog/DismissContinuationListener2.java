/*
 * Bridges a dialog dismissal to a coroutine: when the dialog is dismissed, a waiting cancellable
 * continuation is resumed with true.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class DismissContinuationListener2 implements DialogInterface.OnDismissListener {
    public final CancellableContinuation<Boolean> continuation;

    public DismissContinuationListener2(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CancellableContinuation<Boolean> cont = this.continuation;
        // Skips a continuation already resumed or cancelled, so a repeat dismissal or a cancelled
        // waiter is ignored.
        if (cont.isActive()) {
            cont.resumeWith(Boolean.TRUE);
        }
    }
}
