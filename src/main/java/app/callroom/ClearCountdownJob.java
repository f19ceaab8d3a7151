/*
 * Coroutine body that makes the fragment's hintImage visible through ViewUtils.show and completes
 * with Unit without ever suspending. create copies the captured fragment into a new instance for
 * each start, and invoke builds that instance and runs its invokeSuspend straight away.
 */
package app.callroom;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.internal.ViewUtils;

public final class ClearCountdownJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateCallFragment fragment;

    public ClearCountdownJob(PrivateCallFragment fragment, Continuation<? super ClearCountdownJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ClearCountdownJob(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearCountdownJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the view is shown only when the coroutine
        // starts normally.
        ResultKt.throwOnFailure(result);

        ViewUtils.show(fragment.hintImage);
        return Unit.INSTANCE;
    }
}
