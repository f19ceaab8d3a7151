/*
 * Runs as a coroutine body with two states in label: 0 starts the delay and 1 resumes after it.
 * Both states fall through to the same post, so each run posts once. The public no-argument
 * constructor is unusable, so instances come only from the two-argument constructor, which create
 * uses.
 */
package app.live.gift2;

import app.event2.EventBus;
import app.model7.TaggedValueB;

/**
 * Posts event 77850 after a three-second delay.
 */
public final class DelayedEventPoster extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                this.label = 1;
                // If delay returns without suspending, the break falls through and the event is
                // posted within this same call.
                if (kotlinx.coroutines.DelayKt.delay(3000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                // Resumed after the delay; a cancelled or failed delay rethrows here, and then
                // nothing is posted.
                break;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        EventBus.postSticky((new TaggedValueB(77850, (Object) null)));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
        // The scope argument is ignored. Arity 2 matches the Function2 interface this class
        // implements.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedEventPoster(2, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every invocation runs a fresh instance at label 0, so each invoke waits its own three
        // seconds.
        return ((DelayedEventPoster) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    // Not meant to be used; always throws.
    public DelayedEventPoster() {
        super(0);
        throw null;
    }

    public DelayedEventPoster(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
