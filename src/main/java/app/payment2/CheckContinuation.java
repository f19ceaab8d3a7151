/*
 * Resumption frame for PaymentChecks.queryStatus. It holds the last resume value and a state
 * label, and when resumed it re-enters queryStatus with itself so the method continues from the
 * saved label.
 */
package app.payment2;

import ComposeTypes.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

public final class CheckContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;

    public CheckContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit tells queryStatus that this frame is being resumed, so it is reused instead
        // of wrapped in a new one; queryStatus clears the bit again.
        this.stateFlags |= Integer.MIN_VALUE;
        Serializable queryStatus = PaymentChecks.queryStatus(null, false, this);
        // The null and false arguments are never read on resume, because state 1 of queryStatus
        // uses only the stored result.
        return queryStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? queryStatus : new ResultBox<>(queryStatus);
    }
}
