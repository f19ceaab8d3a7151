/*
 * Coroutine body that shows one message through ToastHelper and completes without suspending.
 * LoginFlow runs it with withContext on the main dispatcher so that the toast is shown from there.
 */
package app.login2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.core4.ToastHelper;

public final class ErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String message;

    /**
     * Arity 2 matches Function2; the message is captured here and copied by create into each new
     * instance.
     */
    public ErrorToast(String str, Continuation<? super ErrorToast> commonRequestHandler) {
        super(2, (Continuation) commonRequestHandler);
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> commonRequestHandler) {
        return (Continuation<Unit>) (Continuation) new ErrorToast(this.message, (Continuation) commonRequestHandler);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object commonRequestHandler) {
        return ((ErrorToast) (Object) create((CoroutineScope) coroutineScope, (Continuation) commonRequestHandler)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so no label is kept; this only rethrows if the coroutine
        // was started with a failed Result.
        ResultKt.throwOnFailure(obj);
        Lazy lazyValue = ToastHelper.instance;
        ToastHelper.show(this.message);
        return Unit.INSTANCE;
    }
}
