package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;

import coroutines.ResumableContinuation;
import coroutines.ResumableContinuationImpl;

/**
 * Resumes the waiting coroutine with true on dismiss. The isActive check makes repeated dismiss
 * calls do nothing to it.
 */
public final class DismissContinuationListener2 implements DialogInterface.OnDismissListener {
    public final ResumableContinuation<Boolean> continuation;

    public DismissContinuationListener2(ResumableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ResumableContinuation<Boolean> cont = this.continuation;
        if (cont.isActive()) {
            cont.resumeWith(Boolean.TRUE);
        }
    }
}
