/*
 * Resumes a waiting coroutine with Unit when the animation it listens to ends; start and repeat
 * callbacks are ignored.
 */
package app.ui10;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {

    public AnimationEndListener(CancellableContinuation con) {
        this.continuation = con;
    }

    public final CancellableContinuation<Unit> continuation;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // isActive is false once the continuation is cancelled or already resumed, so a late end
        // callback then does nothing.
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
