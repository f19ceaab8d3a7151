/*
 * Suspend lambda that calls processAttribution on its AttributionTracker once per run. It has no
 * suspension point: invokeSuspend rethrows any failure passed in, makes the call directly and
 * returns Unit.
 */
package app.refresh;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttributionTracker host;

    public RefreshJob(AttributionTracker tracker, Continuation<? super RefreshJob> completion) {
        super(2, (Continuation) completion);
        this.host = tracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored; only the tracker is carried over to the new instance.
        return (Continuation<Unit>) (Continuation) new RefreshJob(this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to CoroutineScope, so an argument that is not a scope fails with
        // ClassCastException before any work is done.
        return ((RefreshJob) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.host.processAttribution();
        return Unit.INSTANCE;
    }
}
