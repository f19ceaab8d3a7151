package app.stats3

import android.os.Handler
import android.os.Looper
import app.core4.Logger

/**
 * Periodic reporting of engine statistics. A reporter's [Dispatcher] collects the samples posted to
 * its handler (see [app.stats3.dispatch.DispatchTask]) while it is active; its flush timer folds
 * what came in since the last flush into one averaged point, and its idle timer writes the points
 * gathered so far to the log. Both timers fire on message 0 and re-arm themselves while the
 * dispatcher is active; the owner starts them, and on release sends any pending message 0 at once.
 */
object StatsReporter {

    /** One timer: message 0 on [handler] runs the tick; [delayMillis] is its period. */
    class Timer(@JvmField val delayMillis: Long, looper: Looper, tick: () -> Unit) {
        @JvmField
        val handler: Handler = Handler(looper) { msg ->
            if (msg.what == 0) tick()
            true
        }

        /** [delayMillis] under the name the call screen reads it by. */
        val delayMs: Long get() = delayMillis
    }

    /** Collects samples per stats key and value name. */
    class Dispatcher(private val tag: String, flushMillis: Long, idleMillis: Long, looper: Looper) {
        @JvmField
        var active = false

        @JvmField
        val handler = Handler(looper)

        /** [active] under the name the call screen sets it by. */
        var running: Boolean
            get() = active
            set(value) { active = value }

        /** [flushTimer] and [idleTimer] under the call screen's names. */
        val firstTrigger: Timer get() = flushTimer
        val secondTrigger: Timer get() = idleTimer

        private val pending = LinkedHashMap<String, MutableList<Double>>()
        private val points = ArrayList<Map<String, Double>>()

        @JvmField
        val flushTimer: Timer = Timer(flushMillis, looper) {
            flush()
            if (active) flushTimer.handler.sendEmptyMessageDelayed(0, flushTimer.delayMillis)
        }

        @JvmField
        val idleTimer: Timer = Timer(idleMillis, looper) {
            flush()
            report()
            if (active) idleTimer.handler.sendEmptyMessageDelayed(0, idleTimer.delayMillis)
        }

        /**
         * Adds one sample map: value name to value, or stats key to such a map (the names are then
         * prefixed with the key). Values that are not numbers are skipped.
         */
        fun add(sample: Map<*, *>) {
            for ((key, value) in sample) {
                when (value) {
                    is Number -> pending.getOrPut(key.toString()) { ArrayList() }.add(value.toDouble())
                    is Map<*, *> -> for ((name, inner) in value) {
                        if (inner is Number) {
                            pending.getOrPut("$key.$name") { ArrayList() }.add(inner.toDouble())
                        }
                    }
                }
            }
        }

        private fun flush() {
            if (pending.isEmpty()) return
            points.add(pending.mapValues { (_, values) -> values.average() })
            pending.clear()
        }

        private fun report() {
            if (points.isEmpty()) return
            Logger.log(tag, points.toString())
            points.clear()
        }
    }

    /** The video (rtt / bitrate / delay / loss) reporter. */
    class StatsTimer(flushMillis: Long, idleMillis: Long, looper: Looper) {
        @JvmField val rttKey = "rtt"
        @JvmField val bitrateKey = "bitrate"
        @JvmField val delayKey = "delay"
        @JvmField val lossKey = "loss"

        @JvmField
        val dispatcher = Dispatcher(TAG, flushMillis, idleMillis, looper)

        /** [dispatcher] under the name the call screen reads it by. */
        val buffer: Dispatcher get() = dispatcher

        companion object {
            const val TAG = "VideoStats"
        }
    }

    /**
     * One startup stage's time in milliseconds (StartupTimingCallbacks: stage 0 = process start to the first
     * activity, 1 = process start to the home screen), written to the log as the reporters' points are.
     */
    @JvmStatic
    fun reportStage(durationMs: Long, stage: Int) {
        Logger.log("startup", "stage $stage: $durationMs ms")
    }

    /** The engine traffic (duration / tx / rx bytes) reporter, logged under [tag]. */
    class NamedStatsTimer(@JvmField val tag: String, flushMillis: Long, idleMillis: Long, looper: Looper) {
        @JvmField val durationKey = "duration"
        @JvmField val reservedKey = "reserved"
        @JvmField val txKey = "tx"
        @JvmField val rxKey = "rx"

        @JvmField
        val dispatcher = Dispatcher(tag, flushMillis, idleMillis, looper)

        /** [dispatcher] under the name the call screen reads it by. */
        val buffer: Dispatcher get() = dispatcher
    }
}
