/*
 * Continuation state for MicSeatController.fetchRenewalConfig. On resume it stores the result,
 * sets the top bit of label and calls fetchRenewalConfig again with itself, so that method can
 * tell a resumption from a fresh call.
 */
package app.banner3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerResume extends ContinuationImpl {
    public Object result;
    public int label;
    public MicSeatController L$0;

    public final MicSeatController this$0;

    public OwnerResume(MicSeatController renewable, Continuation<? super OwnerResume> continuation) {
        super((Continuation) continuation);
        this.this$0 = renewable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set top bit is the resumption marker, and the callee clears it before reading its
        // real state.
        this.label |= 0x80000000;
        return this.this$0.fetchRenewalConfig(this);
    }
}
