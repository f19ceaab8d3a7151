/*
 * Coroutine body that suspends until the wrapped deferred completes and returns its value, so a
 * caller can place that wait inside a timeout block. It runs as a two-state machine: state 0
 * starts the await, state 1 is the resume after the deferred has finished, and any other state
 * throws IllegalStateException.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Deferred;

import com.prirerex.lib.game.model.bridge.CallBackEntity;

/**
 * Awaits the given deferred callback entity.
 */
public final class AwaitCallbackContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds 0 before the first run and 1 once the await has started; invokeSuspend branches on it
     * each time it is resumed.
     */
    public int state_key;
    public final Deferred<CallBackEntity> source;

    public AwaitCallbackContinuation(Deferred<CallBackEntity> source, kotlin.coroutines.Continuation<? super AwaitCallbackContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each start gets a fresh instance that shares the same deferred, with its own state
        // starting at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AwaitCallbackContinuation(source, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AwaitCallbackContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state_key;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(
                        StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // Set before awaiting so that, when the deferred completes and this continuation is
            // resumed, control lands in the state-1 branch and returns the delivered value.
            this.state_key = 1;
            result = source.await(this);
            // COROUTINE_SUSPENDED means the value is not ready yet; returning it hands control
            // back until the deferred resumes this body.
            if (result == singletons) {
                return singletons;
            }
        }
        return result;
    }
}
