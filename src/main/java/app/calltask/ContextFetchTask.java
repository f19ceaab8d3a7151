/*
 * Runs as a coroutine block that returns the cache directory path that AppUtils gives for the
 * captured context. LogUploadTask runs it on the IO dispatcher and reads the result as a String.
 */
package app.calltask;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtils;

public final class ContextFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    /**
     * Arity 2 matches the (scope, continuation) call shape. The continuation is null when the
     * instance is only a template handed to withContext.
     */
    public ContextFetchTask(Context $context, Continuation<? super ContextFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.$context = $context;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ContextFetchTask($context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContextFetchTask) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * There is no suspension point, so this returns the path directly and never
     * COROUTINE_SUSPENDED. throwOnFailure rethrows if the incoming result is a failure.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        return AppUtils.INSTANCE.getCacheDirectoryPath($context);
    }
}
