/*
 * Coroutine body that runs the owner's pending callback once and then clears it, so a later run
 * finds nothing to call. It finishes in one step without suspending and returns Unit.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;

/**
 * Invokes the owner's pending callback, if any, and then clears it.
 */
public final class ViewDetachContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Shared with whoever sets pendingCallback; this body both reads and clears that field.
     */
    public final FollowHolder owner;

    public ViewDetachContinuation(FollowHolder owner, kotlin.coroutines.Continuation<? super ViewDetachContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ViewDetachContinuation(this.owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewDetachContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        FollowHolder owner = this.owner;
        kotlin.jvm.functions.Function0<kotlin.Unit> cb = owner.pendingCallback;
        if (cb != null) {
            cb.invoke();
        }
        // Cleared after the call, and even when it was already null; if the callback throws, this
        // line is skipped and the field stays set.
        owner.pendingCallback = null;
        return kotlin.Unit.INSTANCE;
    }
}
