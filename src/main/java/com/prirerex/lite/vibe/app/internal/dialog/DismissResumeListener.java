/*
 * Turns a dialog's dismissal into a coroutine result. Whenever the dialog closes, by any route,
 * the stored continuation is resumed with true. Both constructors only store the continuation.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class DismissResumeListener implements DialogInterface.OnDismissListener {
    public final Continuation<Boolean> continuation;

    public DismissResumeListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    /** The start-up notice dialog's form: [continuation] resumes once; [kind] is not used. */
    public DismissResumeListener(Continuation<Boolean> continuation, int kind) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        // The value is always true, so the awaiting code learns only that the dialog is gone, not
        // how it was closed.
        Boolean value = Boolean.TRUE;
        this.continuation.resumeWith(value);
    }
}
