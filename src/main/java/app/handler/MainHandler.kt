package app.handler

import android.os.Handler
import android.os.Looper

/** Runs work on the main (UI) thread. */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    /** Queues [task] on the main thread; false when the main looper is exiting. */
    @JvmStatic
    fun post(task: Runnable): Boolean = handler.post(task)
}
