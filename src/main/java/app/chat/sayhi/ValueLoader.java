/*
 * Loads a value from the lazily obtained CacheService and returns whatever load produces.
 * ProgressCollector hands a new instance of it to Retry.repeatUntilSuccess as the loader.
 */
package app.chat.sayhi;

import StringDecoder.StringDecoder;

import app.locator.cache.CacheService;
import app.locator.cache.CacheServiceHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ValueLoader extends SuspendLambda implements Function1<Object, Object> {
    public int label;

    /**
     * Arity 1 matches Function1; the single argument to invoke is the continuation for the run.
     */
    public ValueLoader(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ValueLoader(1, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // Every invoke goes through create, so each run uses a new instance starting at label 0.
        return ((ValueLoader) (kotlin.coroutines.Continuation) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // The service is resolved through the holder's lazy value at the start of each run
                // rather than stored in a field.
                CacheService instance = (CacheService) CacheServiceHolder.INSTANCE.getServiceLazy().getValue();
                this.label = 1;
                $result = instance.load(this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // The load result is returned unchanged, whether it arrived directly or after resuming at
        // label 1.
        return $result;
    }
}
