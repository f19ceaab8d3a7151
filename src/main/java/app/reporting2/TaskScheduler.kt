/*
 * Runs callbacks on a fixed-size thread pool while a fair semaphore limits how many are in flight.
 * Both the permit count and the pool size come from the listener's batchSize, which defaults to 5.
 * execute blocks in acquire until a permit is free, then submits the callback wrapped in a
 * SemaphoreReleaseTask.
 */
package app.reporting2

import kotlin.Function1
import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import app.context3.AppContext
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskScheduler {
    /**
     * The permit count is read once, when the object initializes, so later batchSize changes do
     * not affect it.
     */
    @JvmField
    val semaphore = Semaphore(
        AppContext.instance.listener?.batchSize ?: 5,
        true
    )
    val executorLazy = LazyValue {
        val config = AppContext.instance.listener
        // Core and maximum sizes are equal, so the pool never grows beyond batchSize; the
        // unbounded queue holds any extra tasks.
        ThreadPoolExecutor(
            config?.batchSize ?: 5,
            config?.batchSize ?: 5,
            100L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(),
            Executors.defaultThreadFactory()
        )
    }

    fun execute(onComplete: Function1<Any?, Any>) {
        try {
            semaphore.acquire()
            val executor = executorLazy.value
            var releasedCallable = SemaphoreReleaseTask(onComplete)
            executor.submit(releasedCallable)
            AppInfoLogger.logDebug(
                StringDecoder2.decode("-rM-kStPeakao   d-tSaTeot:n,hutpT lzargsiaesa-") + executor.poolSize
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
