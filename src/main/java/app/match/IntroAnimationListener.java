/*
 * Animator listener that leaves start, repeat and cancel empty. On each onAnimationEnd it launches
 * IntroCoroutine in the host fragment's lifecycle scope. That coroutine sets status text, waits 2
 * seconds and moves the host to page 2. Because it runs in the lifecycle scope, the pending switch
 * is dropped if that lifecycle is destroyed during the wait.
 */
package app.match;

import android.animation.Animator;

/**
 * 动画完成后启动延迟协程。
 */
public final class IntroAnimationListener implements Animator.AnimatorListener {

    public final ValdaZoFragment host;

    public IntroAnimationListener(ValdaZoFragment host) {
        this.host = host;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // no-op
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 在页面生命周期作用域内启动协程
        ValdaZoFragment wall = host;
        app.core.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wall), null, null,
                new IntroCoroutine(wall, null),
                3);
    }
}
