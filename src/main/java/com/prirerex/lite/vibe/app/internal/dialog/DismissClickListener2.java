/*
 * Closes a dialog, registers a pending list callback with MessageCallbacks, and then resumes a
 * waiting coroutine with UserAction.Block. The coroutine therefore learns the user's choice only
 * after the callback that will react to the server result is in place.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import callbacks.MessageCallbacks;
import app.ui14.RtlDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    public final RtlDialog dialog;

    public final ItemActionCallback callback;

    public final Continuation<UserAction> continuation;

    public DismissClickListener2(RtlDialog dialog, ItemActionCallback callback, SafeContinuation continuation) {
        this.dialog = dialog;
        this.callback = callback;
        this.continuation = continuation;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        // Registering before resuming matters: code that runs in the resumed coroutine can already
        // count on this callback being in MessageCallbacks.
        MessageCallbacks.registerCallback(this.callback);
        UserAction action = UserAction.Block;
        this.continuation.resumeWith(action);
    }
}
