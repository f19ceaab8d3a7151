/*
 * Suspends a coroutine until a view finishes layout or an animation ends. awaitLayout returns Unit
 * at once when nothing is pending. Otherwise each function wraps the caller's continuation in a
 * cancellable one and registers a one-shot callback that resumes it. It then returns
 * COROUTINE_SUSPENDED so the caller waits.
 */
package app.ui10;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.util.AppUtils;

import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewAwaitersKt {

    public static final Object awaitLayout(View view, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Reading the map makes sure ViewCompat's static state is initialised.
        boolean laidOut = ViewCompat.isLaidOut(view);
        // Fast path: a view already laid out with no pending layout request needs no listener and
        // no suspension.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            return Unit.INSTANCE;
        }

        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();

        // Checked again once the continuation exists; if layout is done it is resumed directly,
        // and getResult below then yields Unit instead of suspending.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            if (cancellable.isActive()) {
                cancellable.resumeWith(Unit.INSTANCE);
            }
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself on the first layout pass, so later layouts never
                    // try to resume the finished continuation.
                    view.removeOnLayoutChangeListener(this);
                    CancellableContinuationImpl pending = cancellable;
                    if (pending.isActive()) {
                        pending.resumeWith(Unit.INSTANCE);
                    }
                }
            });
        }

        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }


    public static final Object awaitAnimation(final View view, TranslateAnimation animation, kotlin.coroutines.Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        // Any current animation is cleared and the view made visible before the new animation
        // starts with a listener that resumes the continuation when it ends.
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new AnimationEndListener(cancellable));
        view.startAnimation(animation);
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }


}
