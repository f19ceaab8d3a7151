/*
 * Suspends the calling coroutine until a ViewPropertyAnimator stops, whether it ends or is
 * cancelled. awaitAnimationEnd wraps the caller's continuation in a cancellable one and installs a
 * listener that resumes it. It then starts the animator and returns either the suspended marker or
 * Unit.
 */
package app.animation;

import kotlin.Unit;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

public final class AnimatorAwaiter {

    public static final Object awaitAnimationEnd(final ViewPropertyAnimator animator, Continuation<? super Unit> cont) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(cont), 1);
        // initCancellability has to run before getResult is read below.
        continuation.initCancellability();
        // The listener goes in before start so that an early end is not missed. setListener
        // replaces any listener already on this animator.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CancellableContinuation<Unit> it = (CancellableContinuation) continuation;
                // isActive stops a later callback, or one arriving after the coroutine was
                // cancelled, from resuming a second time.
                if (it.isActive()) {
                    it.resumeWith(Unit.INSTANCE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                CancellableContinuation<Unit> it = (CancellableContinuation) continuation;
                if (it.isActive()) {
                    // A cancelled animation resumes the same way as a finished one, so the caller
                    // never sees an exception from it.
                    it.resumeWith(Unit.INSTANCE);
                }
            }
        });
        animator.start();
        // While the animation runs this is COROUTINE_SUSPENDED. Otherwise the continuation has
        // already resumed and Unit is returned.
        Object result = continuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
