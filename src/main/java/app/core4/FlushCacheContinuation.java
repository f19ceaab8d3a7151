/*
 * A coroutine body that runs a TrackingSessionTask for its session through withContext on the
 * background dispatcher, then completes with Unit. Label 0 starts the call. If that call suspends,
 * the resumption enters label 1, which only rethrows a failure.
 */
package app.core4;

public final class FlushCacheContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;
    public final TrackingSession cache;

    public FlushCacheContinuation(TrackingSession session, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cache = session;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance is built for each create, so every run keeps its own label while sharing
        // the same session.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FlushCacheContinuation(this.cache, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlushCacheContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(resultObj);
                label = 1;
                // The task receives the session and a null continuation. Returning the suspension
                // marker makes the enclosing coroutine wait until the background work finishes.
                if (StringDecoder.CoroutineLauncher.withContext(StringDecoder.DispatcherProvider.background, new TrackingSessionTask(this.cache, null), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(resultObj);
                break;
            default:
                // Only labels 0 and 1 are valid states; anything else throws.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
