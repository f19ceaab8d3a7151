/*
 * Holds the resume state for a suspending CallStatus.fetch call: when resumed, it stores the
 * delivered result and re-enters fetch with itself as the continuation.
 */
package app.user3;

public final class ResultWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CallStatus source;

    public ResultWrapper(CallStatus paramCallStatus, kotlin.coroutines.Continuation<? super ResultWrapper> paramContinuation) {
        super((kotlin.coroutines.Continuation) paramContinuation);
        this.source = paramCallStatus;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        result = paramObject;
        label |= Integer.MIN_VALUE;
        Object object = CallStatus.fetch(source, null, this);
        // If fetch suspends again, the marker is passed up unchanged; otherwise its finished value
        // is wrapped in JBq.wN_2.
        if (object == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new JBq.wN_2<>(object);
    }
}
