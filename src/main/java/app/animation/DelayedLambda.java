/*
 * Runs as a coroutine body that waits for the spec's total duration and then completes with Unit.
 * The work is split across two entries of invokeSuspend: the first converts the duration and
 * starts the delay, and the second handles the resume after the delay. invoke builds a new
 * instance through create before running it.
 */
package app.animation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DelayedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay starts and 1 once it is requested; any other value falls to
     * the default branch and throws.
     */
    public int state;
    public final TransitionSpec spec;

    public DelayedLambda(TransitionSpec spec, Continuation<? super DelayedLambda> cont2) {
        super(2, (Continuation) cont2);
        this.spec = spec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // millisOf turns the stored long into milliseconds; a stored 10001 has its low bit
                // set, so it gives 10001 >> 1 = 5000.
                long totalDuration = TransitionSpec.millisOf(spec.getTotalDuration());
                // Set before calling delay so that, if delay suspends, the resumed call lands in
                // case 1 rather than starting a second wait.
                state = 1;

                if (DelayKt.delay(totalDuration, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;

            // Resume after the delay: only rethrows a failure carried in obj, otherwise finishes.
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayedLambda(spec, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont2) {
        // Each call gets a new instance from create, so state starts at 0 and separate invocations
        // share no progress.
        return ((DelayedLambda) (kotlin.coroutines.Continuation) create((CoroutineScope) scope, (Continuation) cont2)).invokeSuspend(Unit.INSTANCE);
    }

}
