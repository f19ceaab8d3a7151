/*
 * Holds the resumable state of JsBridge.dispatchRequest: the owning bridge, a handler and a
 * response kept across a suspension, the resume value and a state word. Resuming re-enters
 * dispatchRequest with this object.
 */
package app.bridge3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import com.prirerex.lib.js_bridge.model.JsBridgeResponseModel;

public final class ResponseContinuation extends ContinuationImpl {
    public final JsBridge this$0;
    public JsBridge handler;
    public JsBridgeResponseModel response;
    public Object result;
    public int state;

    public ResponseContinuation(JsBridge bridge, Continuation<? super ResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = bridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the object as resumed before dispatchRequest is re-entered
        // with a null request argument.
        this.state |= Integer.MIN_VALUE;
        return JsBridge.dispatchRequest(this.this$0, null, this);
    }
}
