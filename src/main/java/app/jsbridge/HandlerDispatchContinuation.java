/*
 * Saved state for HandlerRegistry.dispatch across a suspension: it keeps the resumed result, the
 * step label and the callback, and re-enters dispatch when resumed.
 */
package app.jsbridge;

import app.callback4.ResultCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ResultCallback callback;
    public final HandlerRegistry outer;

    public HandlerDispatchContinuation(HandlerRegistry outer, Continuation<? super HandlerDispatchContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells dispatch this object is a resumption; the null arguments go
        // unused then, because the callback is taken from this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.dispatch(null, null, null, this);
    }
}
