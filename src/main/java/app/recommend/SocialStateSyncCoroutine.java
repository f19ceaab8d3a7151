/*
 * A coroutine body that collects a flow into a SocialStateCollector bound to the video wall
 * fragment, so each emitted value updates the adapter. invokeSuspend starts collecting on its
 * first run and returns COROUTINE_SUSPENDED if collect suspends. It is resumed with state 1 only
 * once the collection ends, and then returns Unit.
 */
package app.recommend;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.flow.Flow;

public final class SocialStateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before collection starts, 1 once collect has been called; other values make invokeSuspend
     * throw IllegalStateException.
     */
    public int state;
    public final Flow flow;
    public final VideoWallFragment host;

    public SocialStateSyncCoroutine(Flow flow, Continuation continuation, VideoWallFragment videoWallFragment) {
        super(2, continuation);
        this.flow = flow;
        this.host = videoWallFragment;
    }

    @Override public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new SocialStateSyncCoroutine(flow, (Continuation) continuation2, host);
    }

    @Override public final Object invoke(Object obj, Object completion) {
        return ((SocialStateSyncCoroutine) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            SocialStateCollector socialStateCollector = new SocialStateCollector<>(host);
            // The label is set before collect, so the resumed call goes straight to the end
            // instead of starting a second collection.
            this.state = 1;
            if (flow.collect(socialStateCollector, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
