/*
 * Calls the captured action once with the captured item; ParallelRunner uses it as the work of one
 * async job. It never suspends, so it completes on its first invokeSuspend and resolves to Unit.
 */
package app.parallel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class Task2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Unit> $action;
    public final Object $item;

    public Task2(Function1<Object, Unit> $action, Object $item, Continuation<? super Task2> continuation) {
        super(2, (Continuation) continuation);
        this.$action = $action;
        this.$item = $item;
    }

    @Override
    public final Continuation<Unit> create(Object $completion, Continuation<?> continuation) {
        // A fresh instance per run keeps the same action and item; the scope is unused.
        return (Continuation<Unit>) (Continuation) new Task2(this.$action, this.$item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((Task2) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Runs on whichever thread the job was dispatched to. An exception thrown by the action
        // fails this job and surfaces where the job is awaited.
        this.$action.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
