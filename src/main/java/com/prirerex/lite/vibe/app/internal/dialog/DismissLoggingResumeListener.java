/*
 * Resumes a waiting coroutine with true when a dialog is dismissed, first reporting an analytics
 * call unless GuideDialogKt.pendingDismiss is set.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;

public final class DismissLoggingResumeListener implements DialogInterface.OnDismissListener {
    public final CancellableContinuation<Boolean> continuation;

    public DismissLoggingResumeListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The report depends only on this shared static flag at dismiss time; the resume below
        // happens either way.
        if (!GuideDialogKt.pendingDismiss) {
            AnalyticsTracker.sendDefaultCall(StringDecoder.decode("csoel"));
        }

        CancellableContinuation<Boolean> cont = continuation;
        if (cont.isActive()) {
            cont.resumeWith(Boolean.TRUE);
        }
    }
}
