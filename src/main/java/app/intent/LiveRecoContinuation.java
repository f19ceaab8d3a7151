/*
 * Holds the paused state of LiveRecoHandler.handleIntent. When resumed it stores the value, sets
 * the high bit of resultFlags and re-enters that method with itself.
 */
package app.intent;

public final class LiveRecoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final LiveRecoHandler owner;

    public LiveRecoContinuation(LiveRecoHandler handler, kotlin.coroutines.Continuation<? super LiveRecoContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        return owner.handleIntent(null, null, false, this);
    }
}
