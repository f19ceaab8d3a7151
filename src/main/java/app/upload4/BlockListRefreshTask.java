/*
 * Runs as a coroutine that can first await MessageCallbacks.refresh and then launches an
 * ApplyFlagTask carrying the stored flag on the scope held by MessageCallbacks. The label field
 * drives the state machine: 0 is the first entry and 1 is the resumption after refresh suspended.
 * Both paths meet at the launch step, so the flag task starts only after the refresh has finished,
 * or at once when no refresh was asked for. BlockListViewModel.refreshBlocks creates it on the
 * view-model scope.
 */
package app.upload4;

public final class BlockListRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final boolean safe;
    public final boolean flag;

    public BlockListRefreshTask(boolean refreshFirst, boolean applyFlag, kotlin.coroutines.Continuation<? super BlockListRefreshTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        // The safe field holds the constructor's refreshFirst argument, so it decides whether
        // refresh is awaited before the flag task.
        this.safe = refreshFirst;
        this.flag = applyFlag;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets a new instance with the same two booleans, so runs never share a label.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BlockListRefreshTask(this.safe, this.flag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BlockListRefreshTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope scopeHolder;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            if (this.safe) {
                callbacks.MessageCallbacks messageCallbacks = callbacks.MessageCallbacks.INSTANCE;
                // The label is set before the suspending call so that a resumption goes to the
                // label-1 branch and does not call refresh again.
                this.label = 1;
                if (messageCallbacks.refresh(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        callbacks.MessageCallbacks.INSTANCE.getClass();
        scopeHolder = callbacks.MessageCallbacks.scope;
        // When MessageCallbacks.scope is null, the flag task is skipped without error, even if the
        // refresh has already run.
        if (scopeHolder != null) {
            StringDecoder.CoroutineLauncher.launch$default(scopeHolder, null, null, new callbacks.ApplyFlagTask(this.flag, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
