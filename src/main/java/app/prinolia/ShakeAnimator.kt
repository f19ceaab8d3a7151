/*
 * Runs a shake animation on one view and a looping value animator, tied to lifecycle events. On
 * create, seven rotation steps are chained into animatorSet and a GlowUpdateListener is attached
 * to the loop. Resume starts the loop, pause pauses it, and destroy cancels both animators and
 * removes their listeners. Nothing in this class starts animatorSet, so the shake only runs when
 * animatorSet is started from elsewhere.
 */
package app.prinolia

import StringDecoder.StringDecoder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import component.PanelComponent

/**
 * 动画管理类 - 专注于动画逻辑
 */
class ShakeAnimator(private val view: View) : LifecycleObserver, PanelComponent {

    /**
     * Because of JvmField, Java callers see the Lazy itself and reach the set through value. The
     * set is created on first access.
     */
    @JvmField
    val animatorSet = lazy { AnimatorSet() }
    private val valueAnimator by lazy {
        // Emits values from 0 to 33 on each pass, and update listeners receive the current value
        // every frame.
        ValueAnimator.ofInt(0, 33).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // 890 ms equals the total length of the shake steps built in onCreate:
            // 30+100+130+130+170+160+170.
            duration = 890
        }
    }
    @JvmField
    var      active       = true

    /**
     * 创建摇晃动画步骤
     */
    fun createShakeStep(from: Float, to: Float, duration: Long) = ObjectAnimator.ofFloat(view, StringDecoder.decode("roaoitnt"), from, to).apply {
        this.duration = duration
        // Easing in and out makes each swing slow at its turning points.
        interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * 获取循环动画
     */
    fun getLoopAnimator() = valueAnimator

    /**
     * 生命周期感知的动画控制
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // 初始化摇晃动画序列
        animatorSet.value.playSequentially(listOf(
            createShakeStep(0f, 0f, 30),
            createShakeStep(0f, 10f, 100),
            createShakeStep(10f, -18f, 130),
            createShakeStep(-18f, 11f, 130),
            createShakeStep(11f, -17f, 170),
            createShakeStep(-17f, 0f, 160),
            createShakeStep(0f, 0f, 170),
        ) )
        // 添加循环动画监听
        getLoopAnimator().addUpdateListener(GlowUpdateListener(this))
    }

    /**
     * 结束所有动画
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // The shake set is cancelled first.
        animatorSet.value.cancel()
        animatorSet.value.removeAllListeners()
        // Both listener kinds are removed from the loop so it no longer calls GlowUpdateListener.
        getLoopAnimator().removeAllListeners()
        getLoopAnimator().removeAllUpdateListeners()
        // The loop is cancelled after its listeners are gone, so they receive no cancel or end
        // callbacks.
        getLoopAnimator().cancel()
    }

    /**
     * 暂停动画
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        // Pausing only affects a running loop. An unstarted loop is left as it is.
        getLoopAnimator().pause()
    }

    /**
     * 恢复动画
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        // Starts the loop when it is not running, or when it is running but paused.
        if (!getLoopAnimator().isRunning() || (getLoopAnimator().isRunning() && getLoopAnimator().isPaused)) {
            getLoopAnimator().start()
        }
    }
}
