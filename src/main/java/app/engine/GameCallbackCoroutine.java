/*
 * Drives one game call with a deadline. It runs EngineStartCoroutine, which dispatches the command
 * through the engine bridge, inside withTimeoutOrNull, then delivers the outcome to the callback.
 * A reply that arrives in time is passed on as it is. On timeout the callback instead receives a
 * new CallBackEntity with code -1, a decoded message, the game id taken from params, and the
 * current time.
 */
package app.engine;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.TimeoutKt;

import com.prirerex.lib.game.model.bridge.CallBackEntity;

import java.util.HashMap;

public final class GameCallbackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The deadline in milliseconds for the whole start-and-reply sequence. withTimeoutOrNull
     * treats zero or a negative value as already expired and yields null.
     */
    public final long timeoutMillis;
    /**
     * Optional; when it is null, both the reply and the timeout result are dropped.
     */
    public final kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> callback;
    public final HashMap<String, Object> params;
    public final EngineBridge engine;
    public final String methodName;
    public int label;

    public GameCallbackCoroutine(long timeoutMillis, kotlin.jvm.functions.Function1<? super CallBackEntity, kotlin.Unit> callback, HashMap<String, Object> params, EngineBridge engine, String methodName, kotlin.coroutines.Continuation<? super GameCallbackCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.timeoutMillis = timeoutMillis;
        this.callback = (kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit>) callback;
        this.params = params;
        this.engine = engine;
        this.methodName = methodName;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GameCallbackCoroutine(this.timeoutMillis, this.callback, this.params, this.engine, this.methodName, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GameCallbackCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                EngineStartCoroutine startCoroutine = new EngineStartCoroutine(this.engine, this.methodName, this.params, null);
                this.label = 1;
                // On expiry, withTimeoutOrNull cancels the inner coroutine and yields null instead
                // of throwing TimeoutCancellationException.
                result = TimeoutKt.withTimeoutOrNull(this.timeoutMillis, startCoroutine, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // A null result means no answer arrived in time; the callback then gets an error entity.
        CallBackEntity entity = (CallBackEntity) result;
        kotlin.jvm.functions.Function1<CallBackEntity, kotlin.Unit> cb = this.callback;

        if (entity != null) {
            if (cb != null) {
                cb.invoke(entity);
            }
        } else if (cb != null) {
            // String.valueOf turns a missing params entry into the text "null", so the entity
            // always gets a string id. For example, a 3000 ms deadline with no reply delivers code
            // -1 after about 3000 ms.
            cb.invoke(new CallBackEntity(-1, StringDecoder.decode("ce . ildtaunltm oeaaelGmh"), String.valueOf(this.params.get(StringDecoder.decode("gmIade"))), System.currentTimeMillis(), null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
