/*
 * Holds the paused state of AppSession.delayedRetry. invokeSuspend stores the resumed value, sets
 * the high bit of resultFlags and calls delayedRetry again; delayedRetry sees the bit, clears it
 * and continues from the saved label.
 */
package app.call.message;

public final class DelayedRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * The low bits hold the state label, and the high bit marks that this object is being resumed.
     */
    public int resultFlags;
    public final AppSession owner;

    public DelayedRetryContinuation(AppSession session, kotlin.coroutines.Continuation<? super DelayedRetryContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        owner = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        Object outcome = AppSession.delayedRetry(owner, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A completed outcome is wrapped in ComposeTypes.Result2; the suspension marker is passed
        // through unchanged.
        return new ComposeTypes.Result2<>(outcome);
    }
}
