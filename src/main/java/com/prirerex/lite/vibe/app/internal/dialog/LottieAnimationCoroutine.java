/*
 * Runs a Kotlin coroutine body that waits 100 ms, then loads a raw Lottie resource into the given
 * view and plays it. invoke builds a fresh instance through create and runs invokeSuspend on it.
 * The label field records where execution resumes, so a second entry after the delay goes straight
 * to starting the animation.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

// Starts the Lottie animation after a 100 ms delay.
public final class LottieAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * It is 0 before the delay and 1 once the delay has been started; any other value is invalid.
     */
    public int label;
    public final LottieAnimationView animationView;

    public LottieAnimationCoroutine(LottieAnimationView lottieAnimationView, Continuation<? super LottieAnimationCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.animationView = lottieAnimationView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each run gets its own instance that shares the same view, so label state never carries
        // over between runs.
        return (Continuation<Unit>) (Continuation) new LottieAnimationCoroutine(this.animationView, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((LottieAnimationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label is set before delaying so that a resume with label 1 continues past
                // the wait instead of delaying again.
                this.label = 1;
                // If delay completes without suspending, the break falls through and the animation
                // starts at once.
                if (DelayKt.delay(100L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // A failure delivered on resume, such as cancellation during the delay, is
                // rethrown here, so the animation is not started.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when resumed with a label other than 0 or 1.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        this.animationView.setAnimation(R.raw.lq8);
        this.animationView.playAnimation();
        return Unit.INSTANCE;
    }
}
