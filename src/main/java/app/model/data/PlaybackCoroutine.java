/*
 * Kotlin suspend lambda that publishes one RewardInfo to the shared RewardEventBus.events flow and
 * then completes with Unit. invoke builds a fresh copy through create and runs it, and
 * invokeSuspend is a two-step state machine keyed on the state field, so a resume after a
 * suspended emit lands in the second branch.
 */
package app.model.data;

import StringDecoder.StringDecoder;
import app.elbeto.RewardInfo;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class PlaybackCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int state;
    public final RewardInfo source;

    public PlaybackCoroutine(RewardInfo rewardInfo, kotlin.coroutines.Continuation<? super PlaybackCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.source = rewardInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each call yields a new instance sharing the same source and starting at state 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlaybackCoroutine(this.source, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            MutableSharedFlow<RewardInfo> mutableSharedFlow = RewardEventBus.events;
            // Set before emit so that, if emit suspends and the coroutine is resumed later,
            // invokeSuspend takes the else branch instead of emitting the same RewardInfo twice.
            this.state = 1;
            if (mutableSharedFlow.emit(this.source, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only states 0 and 1 exist; any other value means an invalid resume.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
