/*
 * Resumes a waiting coroutine with true when a dialog is dismissed, turning the dismissal into the
 * result of a suspended call.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class DismissResumeListener2 implements DialogInterface.OnDismissListener {
    public final CancellableContinuation<Boolean> continuation;

    public DismissResumeListener2(CancellableContinuationImpl continuation2) {
        this.continuation = continuation2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // isActive is false once the continuation was cancelled or already resumed, so a late
        // dismissal does not resume it a second time.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.TRUE);
        }
    }
}
