/*
 * Runs the action only when more than intervalMs has passed since the shared stored time, or when
 * the clock has moved backwards.
 */
package app.ui.util

import kotlin.jvm.internal.Ref

/**
 * 节流动作实现
 *
 *  在指定时间间隔内只执行一次动作，通过 LongRef 记录上次执行时间。
 *
 **/
 class ThrottledAction(
    private val lastRunTime: Ref.LongRef,
    private val intervalMs: Long,
    private val action: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        val now = System.currentTimeMillis()
        val deltaMs = now - lastRunTime.element

        // 时间回退或超过节流间隔才执行
        if (deltaMs < 0 || deltaMs > intervalMs) {
            action()
            // Stamped after the action runs; for example, with interval 500 and last run 1000, a
            // call at 1500 is skipped and a call at 1600 runs and stores 1600.
            lastRunTime.element = now
        }
    }
}
