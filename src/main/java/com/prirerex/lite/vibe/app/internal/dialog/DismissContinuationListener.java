/*
 * Turns a dialog's dismissal into a coroutine resume: when the dialog closes, the waiting
 * continuation resumes with true.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

public final class DismissContinuationListener implements DialogInterface.OnDismissListener {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> continuation;

    public DismissContinuationListener(kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlinx.coroutines.CancellableContinuation<Boolean> continuation = this.continuation;
        // Skips a continuation that is no longer waiting, such as one already resumed or
        // cancelled.
        if (continuation.isActive()) {
            continuation.resumeWith(Boolean.TRUE);
        }
    }
}
