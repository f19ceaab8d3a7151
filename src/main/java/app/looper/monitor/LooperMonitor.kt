/*
 * Measures how long each message dispatch on the main looper takes by installing a Printer as the
 * looper's message logger. A line starting with '>' marks the start of a dispatch for every
 * enabled registered FrameListener, and the next '<' line reports the end along with both nanoTime
 * values. The installed printer first passes every line to whichever printer was there before it.
 * As an idle handler, the monitor checks about once a minute whether its printer is still
 * installed and reinstalls it if not. Listeners are attached to the single mainMonitor, and access
 * to them is guarded by locking the listener map.
 */
package app.looper.monitor

import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import android.util.Printer
import app.reflect.ReflectionUtils
import app.core4.Logger
import frames.FrameListener
import StringDecoder.StringDecoder as StringDecoder2
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class LooperMonitor(private val looper: Looper): MessageQueue.IdleHandler {
    inner class MessageLoggingPrinter(val delegate: Printer?) : Printer {
        /**
         * The first line received decides the format: if it starts with neither '>' nor '<',
         * beginMessage stays false and every later line is only forwarded.
         */
        private var checked = false
        private var beginMessage = false

        override fun println(x: String) {
            delegate?.let {
                it.println(x)
                // Stops a printer that has ended up chained to itself, after the line has already
                // been forwarded once.
                if (delegate === this) {
                    throw RuntimeException(StringDecoder2.decode("Lnitro Mgso=i=tireo nhp roio"))
                }
            }

            if (!checked) {
                beginMessage = x[0] == '>' || x[0] == '<'
                checked = true
                if (!beginMessage) {
                    Logger.instance.e(TAG, "1cdcfd45f47" + x)
                }
            }

            if (beginMessage) {
                if (x[0] == '>') {
                    synchronized(listeners) {
                        listeners.forEach { (_, state) ->
                            if (state.listener.isEnabled() && !state.active) {
                                state.active = true
                                state.startNanos = System.nanoTime()
                                state.listener.onDispatchStart()
                            }
                        }
                    }
                } else {
                    synchronized(listeners) {
                        listeners.forEach { (_, state) ->
                            if (state.listener.isEnabled() && state.active) {
                                state.active = false
                                state.listener.onDispatchEnd(state.startNanos, System.nanoTime())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * loggingPrinter is the printer this monitor last installed. disabled becomes true after
     * reading the current printer fails. lastCheckMillis is the uptime of the last idle check.
     */
    private var loggingPrinter: MessageLoggingPrinter? = null
    private var disabled = false
    private var lastCheckMillis = 0L
    /**
     * Every access locks this map, so register and unregister cannot race with the dispatch
     * callbacks running on the looper thread.
     */
    private val listeners = HashMap<FrameListener, IdleListenerState>()

    init {
        reinstallLogging()
        synchronized(this) {
            looper.queue.addIdleHandler(this)
        }
    }

    class IdleListenerState(val listener: FrameListener) {
        var active = false
        var startNanos = 0L
    }

    @Synchronized
    private fun reinstallLogging() {
        var currentPrinter: Printer? = null
        try {
            currentPrinter = if (disabled) null else {
                // When disabled is set, reading is skipped and currentPrinter stays null, so the
                // new printer has no delegate.
                ReflectionUtils.getStaticField<Printer>(looper.javaClass, StringDecoder2.decode("mLgniogg"), looper)
            }
            // If our printer is still installed, nothing changes.
            if (currentPrinter == loggingPrinter && loggingPrinter != null) {
                return
            } else if (currentPrinter != null && loggingPrinter != null && currentPrinter.javaClass.name == MessageLoggingPrinter::class.java.name) {
                Logger.instance.w(TAG, "2ed4b" + MessageLoggingPrinter::class.java.classLoader +
                        "4bb938" + currentPrinter.javaClass.classLoader)
                return
            }
        } catch (e: Exception) {
            // Once set, disabled never resets, so every later reinstall wraps no earlier printer.
            disabled = true
            Log.e(StringDecoder2.decode("LneootrpoMoir"), StringDecoder2.decode("[isnerPs% rtete]r"), e)
        }

        // A non-null loggingPrinter at this point means another printer replaced ours, and that
        // printer is about to be wrapped.
        if (loggingPrinter != null) {
            Logger.instance.w(TAG, "e43e3" + looper.thread?.name + "fd5eb3c" + loggingPrinter + "c3b0fe" + currentPrinter + "b1056")
        }

        // The new printer wraps currentPrinter, so the earlier logger still receives every line.
        loggingPrinter = MessageLoggingPrinter(currentPrinter)

        looper.setMessageLogging(loggingPrinter)

        if (currentPrinter != null) {
            Logger.instance.i(TAG, "56abcb" + currentPrinter + "486561d6e66" + looper.thread?.name)
        }
    }

    override fun queueIdle(): Boolean {
        // check once every 60 sec
        if (SystemClock.uptimeMillis() - lastCheckMillis >= 1000 * 60) {
            reinstallLogging()
            lastCheckMillis = SystemClock.uptimeMillis()
        }
        // Returning true keeps this idle handler registered, so the check keeps recurring.
        return true
    }

    companion object {
        private const val TAG = "d96a8"

        @JvmField
        val mainMonitor: LooperMonitor

        init {
            val monitor = ConcurrentHashMap<Looper, LooperMonitor>()
            val l = Looper.getMainLooper()
            var lm = monitor[l]
            if (lm == null) {
                // The monitor is built once, when the companion is first initialized, and only for
                // the main looper, so the constructor installs the printer and idle handler on
                // that looper.
                lm = LooperMonitor(l)
                monitor[l] = lm
            }
            mainMonitor = lm
        }

        fun register(listener: FrameListener) {
            val monitor = mainMonitor
            synchronized(monitor.listeners) {
                // A listener that is already present, judged by its equals and hashCode, gets
                // fresh inactive state, which discards any dispatch it had in progress.
                monitor.listeners.put(listener, IdleListenerState(listener))
            }
        }

        fun unregister(listener: FrameListener) {
            val monitor = mainMonitor
            synchronized(monitor.listeners) {
                // A listener removed during a dispatch never receives onDispatchEnd for it.
                monitor.listeners.remove(listener)
            }
        }
    }
}
