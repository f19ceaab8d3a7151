/*
 * Keeps the suspended state of RemoteInvoker.invokeByMode. Resuming stores the value, sets the
 * label's top bit so invokeByMode knows it is resuming rather than starting, and re-enters it with
 * null arguments.
 */
package app.ipc;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ModeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteInvoker outer;

    public ModeContinuation(RemoteInvoker outer, Continuation<? super ModeContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.invokeByMode(null, null, null, null, this);
    }
}
