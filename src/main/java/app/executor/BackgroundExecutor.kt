package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs short tasks off the main thread on one shared cached pool.
 */
object BackgroundExecutor {
    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
