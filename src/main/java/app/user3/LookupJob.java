/*
 * Runs a BatchLookup for a single key on the IO dispatcher and completes with Unit once the lookup
 * finishes. The key is wrapped in a one-element array, and withContext suspends this coroutine
 * until the batch lookup returns; the lookup's result is then discarded.
 */
package app.user3;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

public final class LookupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * The single key handed to BatchLookup.
     */
    public final String key;

    public LookupJob(String key, kotlin.coroutines.Continuation<? super LookupJob> paramContinuation) {
        super(2, (kotlin.coroutines.Continuation) paramContinuation);
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object paramObject, kotlin.coroutines.Continuation<?> paramContinuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LookupJob(key, (kotlin.coroutines.Continuation) paramContinuation);
    }

    @Override
    public final Object invoke(Object paramScope, Object paramContinuation) {
        return ((LookupJob) (Object) create((CoroutineScope) paramScope, (kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 starts the lookup and 1 resumes after withContext; at resumption throwOnFailure
        // rethrows a failure the lookup delivered.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(paramObject);
        } else {
            kotlin.ResultKt.throwOnFailure(paramObject);
            // A one-element array lets the single key use the batch path unchanged.
            String[] keys = {key};
            this.label = 1;
            // run the batch lookup on the IO dispatcher
            if (kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new BatchLookup(keys, null), this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
