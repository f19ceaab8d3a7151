/*
 * Implements a two-argument suspend lambda that finishes at once with Unit. Its only work is to
 * rethrow a failed input.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlaceholderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * label is handed to SuspendLambda as the arity.
     */
    public PlaceholderSuspendLambda(int label, Continuation completion) {
        super(label, completion);
    }

    // Always fails with a NullPointerException.
    public PlaceholderSuspendLambda() {
        super(0);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried by obj, if any, before completing.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        // Ignores arg. Each call yields a fresh instance with arity 2 and the given completion.
        return (Continuation<Unit>) (Continuation) new PlaceholderSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object arg, Object cont2) {
        // A non-Unit, non-null arg fails the cast with ClassCastException before anything runs.
        return ((PlaceholderSuspendLambda) (kotlin.coroutines.Continuation) create((Unit) arg, (Continuation) cont2)).invokeSuspend(Unit.INSTANCE);
    }

}
