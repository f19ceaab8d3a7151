/*
 * A coroutine body with no suspension point: it checks the incoming result for failure and then
 * calls owner.scrollTo(index) once. TabDelayCoroutine launches it after its 50 ms wait.
 */
package app.calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TabSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final HomeTabsController owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body was resumed with a failure, this rethrows it before any scrolling happens.
        ResultKt.throwOnFailure(obj);
        this.owner.scrollTo(this.index);
        return Unit.INSTANCE;
    }

    public TabSelectCoroutine(HomeTabsController homeTabsController, int i, Continuation<? super TabSelectCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.owner = homeTabsController;
        this.index = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a fresh instance carrying the same owner and index.
        return (Continuation<Unit>) (Continuation) new TabSelectCoroutine(this.owner, this.index, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body at once with Unit, the value that throwOnFailure accepts.
        return ((TabSelectCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
