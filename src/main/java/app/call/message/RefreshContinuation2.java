/*
 * Holds the paused state of AnimEndCallback.refresh. When resumed it stores the value, sets the
 * high bit of resultFlags and calls owner.refresh again with itself.
 */
package app.call.message;

public final class RefreshContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * The low bits are the state label; invokeSuspend sets the high bit before re-entering
     * refresh.
     */
    public int resultFlags;
    public final AnimEndCallback owner;

    public RefreshContinuation2(AnimEndCallback owner, kotlin.coroutines.Continuation<? super RefreshContinuation2> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        AnimEndCallback instance = AnimEndCallback.INSTANCE;
        return owner.refresh(this);
    }
}
