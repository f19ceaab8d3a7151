package app.core4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [CountdownFlows.collectTicks] with its default arguments, for Kotlin callers (the Java method
 * takes every argument plus a mask of those left out).
 */
object Countdowns {

    /**
     * Counts [count] seconds down in [scope]; [onTick] gets each remaining value and [onFinish]
     * runs when the countdown ends (null cause) or fails or is cancelled (the cause). Either may be
     * left out. Returns the collecting job.
     */
    @JvmStatic
    fun collectTicks(
        count: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)? = null,
        onFinish: ((Throwable?) -> Unit)? = null,
    ): Job = CountdownFlows.collectTicks(
        count, scope, onTick, onFinish, (if (onTick == null) 4 else 0) or (if (onFinish == null) 16 else 0),
    )

    /** Counts [count] seconds down in [scope], handing each remaining value to [onTick] (the coin pay dialog's low-pay countdown). */
    @JvmStatic
    fun start(count: Int, scope: CoroutineScope, onTick: (Int) -> Unit): Job = collectTicks(count, scope, onTick)

    /** The Java form: every argument plus the mask of those left out (4 onTick, 16 onFinish). */
    @JvmStatic
    fun collectTicks(
        count: Int,
        scope: CoroutineScope,
        onTick: ((Int) -> Unit)?,
        onFinish: ((Throwable?) -> Unit)?,
        mask: Int,
    ): Job = CountdownFlows.collectTicks(count, scope, onTick, onFinish, mask)
}
