/*
 * Holds saved state for the suspending buildCallUser, keeping the user id and a retry count across
 * suspensions.
 */
package app.call4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * 通话重试续行
 */
public final class CallRetryContinuation extends ContinuationImpl {
    public String userId;

    public int retries;
    public int label;
    public Object result;

    public CallRetryContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Marks a resumption and re-enters buildCallUser, which takes its state from this object.
        label |= Integer.MIN_VALUE;
        return CallFlowKt.buildCallUser(0, null, this);
    }
}
