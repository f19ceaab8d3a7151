/*
 * Coroutine body that waits 50 ms and then calls show on a MatchCallFragment. The label field
 * picks the entry point: 0 starts the delay, and 1 is the resume once the delay ends.
 */
package app.game.web;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import app.valdazo.MatchCallFragment;

public final class RefreshDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine state: 0 on first entry, 1 after the delay has been started.
     */
    public int label;
    public final MatchCallFragment fragment;

    public RefreshDelayCoroutine(MatchCallFragment matchCallFragment, Continuation<? super RefreshDelayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = matchCallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance and label, bound to the same fragment.
        return (Continuation<Unit>) (Continuation) new RefreshDelayCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshDelayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MatchCallFragment matchCallFragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // This is the normal path: delay suspends, and the resume after 50 ms shows the
            // fragment here.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                this.fragment.show();
                return Unit.INSTANCE;
            }
            // Any label other than 0 or 1 is a state this coroutine never sets.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(obj);
        // The label is set before delay so that the resume enters the label 1 branch and does not
        // restart the delay.
        this.label = 1;
        // Waits 50 ms before showing the fragment.
        if (DelayKt.delay(50L, this) == coroutineSingletons) {
            // Hands the suspension marker up so the launcher waits for the timer.
            return coroutineSingletons;
        }
        // Reached only if delay returns without suspending; the fragment is then shown in this
        // same call.
        matchCallFragment = this.fragment;
        matchCallFragment.show();
        return Unit.INSTANCE;
    }
}
