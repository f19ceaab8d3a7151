/*
 * Suspend lambda that dismisses a SimpleConfirmDialog. create builds a fresh instance bound to the
 * same dialog and the new continuation. invoke calls create and runs invokeSuspend with Unit,
 * which checks the incoming result and then dismisses.
 */
package app.talvovo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * 关闭协程
 */
public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SimpleConfirmDialog dialog;

    public DismissCoroutine(SimpleConfirmDialog dialog, kotlin.coroutines.Continuation<? super DismissCoroutine> completion) {
        // Arity 2 matches Function2: the scope argument plus the continuation.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DismissCoroutine(dialog, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope, so callers must pass one.
        return ((DismissCoroutine) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * There is no suspension point, so this finishes in a single call. MelraRaCoroutine launches it
     * after a successful fetch.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the dialog is touched.
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
