/*
 * Coroutine body that calls a stored callback once with SingletonStateC.INSTANCE and completes. It
 * never suspends, so launching it runs the callback at the first point the coroutine executes.
 */
package app.banner4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.live.model2.SingletonStateC;

public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives SingletonStateC.INSTANCE each time the body runs.
     */
    public final Function1<Object, Unit> callback;

    public CallbackInvoker(Function1<Object, Unit> function,
                           Continuation<? super CallbackInvoker> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> continuation) {
        // The scope argument is dropped; only the callback is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new CallbackInvoker(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a new instance through create and runs it at once, so repeated
        // invocations each call the callback once.
        return ((CallbackInvoker) (Object) create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(SingletonStateC.INSTANCE);
        return Unit.INSTANCE;
    }
}
