/*
 * Carries the suspended state of AfterCallActionData.execute. Resuming stores the result, sets the
 * sign bit of state to mark a resumption, and calls execute again with the captured instance and
 * this continuation.
 */
package app.calltask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public int state;
    public Object result;
    public Object arg;
    final public AfterCallActionData function;
    public SuspendCallContinuation(final AfterCallActionData function, final Continuation<? super SuspendCallContinuation> continuation2) {
        super((Continuation)continuation2);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AfterCallActionData.execute(this.function, null, this);
    }
}
