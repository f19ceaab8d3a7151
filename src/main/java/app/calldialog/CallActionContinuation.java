/*
 * Holds the suspended state of CallActionImpl.fetchSerializable: the resume point in label, the
 * user id saved across the first suspension, and the last result.
 */
package app.calldialog;

import kotlin.coroutines.Continuation;

public final class CallActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String userId;
    public Object result;
    public final CallActionImpl owner;

    public CallActionContinuation(CallActionImpl owner, Continuation<? super CallActionContinuation> cont) {
        super((Continuation) cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchSerializable reuses this object instead of wrapping
        // it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSerializable(null, this);
    }
}
