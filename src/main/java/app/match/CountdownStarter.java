/*
 * Animator listener that leaves start, repeat and cancel empty. On onAnimationEnd it launches
 * CounterLoop in the host fragment's lifecycle scope, so the loop is cancelled when that lifecycle
 * is destroyed.
 */
package app.match;

import android.animation.Animator;

/**
 * 动画结束后启动计数器协程。
 */
public final class CountdownStarter implements Animator.AnimatorListener {

    public final ValdaZoFragment host;

    public CountdownStarter(ValdaZoFragment host) {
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
        // 动画完成后，在页面生命周期作用域内启动计数器循环协程
        ValdaZoFragment wall = host;
        // Each end callback starts a new CounterLoop, so an animation that ends more than once
        // leaves several loops running side by side.
        app.core.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wall), null, null, new CounterLoop(wall, null), 3);
    }
}
