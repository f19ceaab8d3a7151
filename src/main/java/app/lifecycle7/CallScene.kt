package app.lifecycle7

import StringDecoder.StringDecoder
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

/**
 * The lifecycle monitors' threads: the main handler their main-thread observers are posted to, and
 * the pool ([executor]) the others run on. Pool tasks are timed ([TimedRunnable]): while one runs,
 * [threadRecords] holds a [Record] of it for its thread, and a run over half a second goes to
 * [monitor]. Pool threads take the first free name of [threadNames] (a default one when none is
 * left).
 */
object CallScene {

    private val mainHandler by lazy { android.os.Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun mainHandler(): android.os.Handler = mainHandler

    /** Names for the pool's threads, picked under this list's lock. */
    @JvmField
    val threadNames = ArrayList<String>()

    /** What each pool thread runs now (a record of null when idle). */
    @JvmField
    val threadRecords = ConcurrentHashMap<Thread, Record>()

    /** Where slow pool tasks are reported: the task's text and its run time in milliseconds. */
    @JvmField
    val monitor = Monitor()

    /** A task the pool refuses runs on the main handler instead. */
    @JvmField
    val rejectedHandler = Handler { mainHandler().post(it) }

    @JvmField
    val executor: Lazy<Executor> = lazy {
        TrackingThreadPoolExecutor(
            1, 4, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            ThreadFactory { task ->
                val name = synchronized(threadNames) { threadNames.removeFirstOrNull() }
                Thread(Thread.currentThread().threadGroup, task, name ?: StringDecoder.decode("gyd_e_nexlo_ex"), 0L)
            },
            RejectedTaskHandler(rejectedHandler)
        )
    }

    /** Takes a task the pool rejected. */
    fun interface Handler {
        fun handle(task: Runnable)
    }

    class Monitor {
        @JvmField
        @Volatile
        var callback: (String, Long) -> Unit = { _, _ -> }
    }

    /** The task a pool thread runs (null when none) and when it started. */
    class Record(@JvmField val task: Runnable?, @JvmField val startedAt: Long) {
        object Factory {
            @JvmStatic
            fun create(task: Runnable?): Record = Record(task, System.currentTimeMillis())
        }
    }
}
