package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.handler.MainHandler

/**
 * Runs start-up and retry jobs (feature submits and the like) off the main thread, one after
 * another on a single background thread.
 */
object TaskRunner2 {

    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "TaskRunner2").apply { isDaemon = true } }
    }

    /** Queues [task]; it runs after the jobs queued before it. */
    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /** Posts [task] to the main thread (the cloud config's provider applies an update there). */
    @JvmStatic
    fun runOnMain(task: Runnable) {
        MainHandler.post(task)
    }
}
