/*
 * Starts AudioFocusCoroutine as a Deferred in the engine's scope and suspends until it completes,
 * returning its result: the reply to the dispatched command. GameCallbackCoroutine runs this
 * inside a timeout, so cancellation there ends the await here.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Deferred;

import java.util.HashMap;

public final class EngineStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final EngineBridge engine;
    public final String methodName;
    public final HashMap<String, Object> params;
    public int label;

    public EngineStartCoroutine(EngineBridge engine, String methodName, HashMap<String, Object> params, kotlin.coroutines.Continuation<? super EngineStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.engine = engine;
        this.methodName = methodName;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EngineStartCoroutine(this.engine, this.methodName, this.params, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EngineStartCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The inner coroutine is built with a null continuation because async supplies one
                // when it starts it. It runs in engine.scope, not in the scope this coroutine runs
                // in.
                Deferred deferred = app.core.CoroutineLauncher.async(this.engine.scope, null, new AudioFocusCoroutine(this.engine, this.methodName, this.params, null), 3);
                this.label = 1;

                // await either returns the finished value directly or returns COROUTINE_SUSPENDED,
                // in which case the value later re-enters with label 1.
                result = deferred.await(this);

                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // On re-entry after suspension, any failure from the Deferred is rethrown;
                // otherwise the value is returned unchanged.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return result;
    }
}
