/*
 * Keeps the suspended state of RemoteInvoker.invokeLocal: the callback, the step label and the
 * resumed value. On resume it flags the label and calls invokeLocal again with null arguments, and
 * invokeLocal reads everything back from these fields.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.game.bridge.CallbackStub;

public final class DispatchContinuation extends ContinuationImpl {
    public CallbackStub callback;
    public int label;
    public Object result;
    public final RemoteInvoker outer;

    public DispatchContinuation(RemoteInvoker outer, Continuation<? super DispatchContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.invokeLocal(null, null, null, this);
    }
}
