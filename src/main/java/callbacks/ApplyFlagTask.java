/*
 * Coroutine body that hands the block list MessageCallbacks keeps to its flags listeners, passing
 * along the captured flag. Invoke builds a fresh instance through create, then runs invokeSuspend
 * on it.
 */
package callbacks;

/**
 * Hands the block list MessageCallbacks keeps to its flags listeners (BlockListRefreshTask launches
 * it in the store's scope).
 */
public final class ApplyFlagTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final boolean flag;

    public ApplyFlagTask(boolean flag, kotlin.coroutines.Continuation<? super ApplyFlagTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance carrying the same flag, bound to the caller's
        // continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ApplyFlagTask(this.flag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApplyFlagTask) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so listeners are never told.
        kotlin.ResultKt.throwOnFailure(obj);
        MessageCallbacks.INSTANCE.applyFlag(this.flag);
        return kotlin.Unit.INSTANCE;
    }
}
