package trace

import android.os.SystemClock
import app.core4.Logger

/** Times named steps of the startup flow (e.g. the startup permission request) from start to finish. */
object StepTracker {

    private val startTimes = HashMap<String, Long>()

    /** Marks the start of [step]. */
    @JvmStatic
    @Synchronized
    fun start(step: String) {
        startTimes[step] = SystemClock.elapsedRealtime()
    }

    /** Ends [step] with [result], logs both with the elapsed ms and returns it (-1 when [step] was never started). */
    @JvmStatic
    @Synchronized
    fun finish(step: String, result: String): Long {
        val begin = startTimes.remove(step)
        val elapsed = if (begin == null) -1L else SystemClock.elapsedRealtime() - begin
        Logger.d(step, "$result $elapsed")
        return elapsed
    }
}
