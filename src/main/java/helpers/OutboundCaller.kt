package helpers

import app.util7.PeriodicSyncTask
import app.util7.SystemCallTrigger
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import navigation.CallStatus

/**
 * The home screen's outbound-call loop: while running it asks the server now and then whether a
 * call may be placed to the user (SystemCallTrigger's check and job). It pauses while the user is
 * busy (a live guide, a private call, a live room) and resumes afterwards.
 * [state]: 0 stopped, 1 paused, 2 running.
 */
object OutboundCaller {
    const val STOPPED = 0
    const val PAUSED = 1
    const val RUNNING = 2

    @JvmField
    val state = AtomicInteger(STOPPED)

    private var timer: Timer? = null

    /** True while the user is in a call (then the loop must not place another). */
    fun isCalling(): Boolean = CallStatus.get().isInCall()

    /** Starts the loop; without [force] a running loop is left as it is. */
    @Synchronized
    fun start(force: Boolean) {
        if (!force && state.get() == RUNNING) return
        cancelTimer()
        val interval = SystemCallTrigger.triggerInterval
        val next = Timer()
        next.schedule(PeriodicSyncTask(), interval, interval)
        timer = next
        state.set(RUNNING)
    }

    @Synchronized
    fun pause() {
        if (state.get() == RUNNING) {
            cancelTimer()
            state.set(PAUSED)
        }
    }

    @Synchronized
    fun resume() {
        if (state.get() == PAUSED) start(true)
    }

    @Synchronized
    fun stop() {
        cancelTimer()
        state.set(STOPPED)
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
