/*
 * Coroutine body that waits 300 ms and then calls refresh on the given IxbeNiaFragment. The label
 * field records the resume point: 0 means not yet started and 1 means the delay has passed.
 * invokeSuspend returns the suspended marker while the delay is pending and is entered again later
 * with label 1. For each launch, create builds a fresh copy bound to the same fragment, and invoke
 * runs that copy.
 */
package app.ixbenia;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment;

public final class DelayedRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final IxbeNiaFragment fragment;

    public DelayedRefreshJob(IxbeNiaFragment fragment, kotlin.coroutines.Continuation<? super DelayedRefreshJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DelayedRefreshJob(fragment, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedRefreshJob) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is an invalid resume state and throws.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(value);
        } else {
            kotlin.ResultKt.throwOnFailure(value);
            // Set before delaying so that the resumed call skips straight to the refresh.
            this.label = 1;
            if (DelayKt.delay(300L, this) == suspended) {
                return suspended;
            }
        }
        IxbeNiaFragment.Companion companion = IxbeNiaFragment.Companion;
        fragment.refresh();
        return Unit.INSTANCE;
    }
}
