/*
 * Continuation for JsBridgeHandler.uploadVideoSuspend. It records the value supplied on each
 * resume together with an int state, then calls that function again with this object so it
 * continues from where it suspended.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import app.ui11.SuspendContinuation;

public final class UploadVideoContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final JsBridgeHandler handler;

    public UploadVideoContinuation(JsBridgeHandler handler, Continuation<? super UploadVideoContinuation> completion) {
        super((Continuation) completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.state |= -2147483648;
        // uploadVideoSuspend gets this same object back, with result and state already updated.
        return JsBridgeHandler.uploadVideoSuspend(this.handler, this);
    }
}
