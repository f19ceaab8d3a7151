/*
 * Tracks how many activities are started so it can tell foreground from background, and reports
 * time spent in the foreground as stats events. onActivityStarted and onActivityStopped keep the
 * counter and lastTickMillis. reportTimeEvent sends the seconds elapsed since lastTickMillis and
 * then resets it. A heartbeat, message 1111 on a lazily created HandlerThread, is set up by
 * scheduleHeartbeat and removed when the last activity stops. The nested network callback asks for
 * an immediate stats upload when a network appears and clears the stats handler's queue when one
 * is lost.
 */
package app.handler

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.HandlerThread
import android.os.SystemClock
import app.context3.AppContext
import app.device2.ProcessUtils
import app.platform.Platform
import app.reporting2.AppInfoLogger
import app.stats4.PendingFlushTask
import app.stats4.StatsHolder
import app.stats4.StatsManager
import app.stats4.StatsParams

class BaseLiveRoomPresenter : ComponentCallbacks2, Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var inBackground = false
    private var lastTickMillis = 0L
    private var enabled = false

    /**
     * The thread and its handler are created on first use and then kept for the life of this
     * object.
     */
    private val handlerLazy = LazyValue {
        val t = HandlerThread(
            StringDecoder2.decode("cascLeIubiieloitSolscertyp.ai.tcteasm..fivcst.ridlam"),
            1
        )
        t.start()
        ServiceHandler(this, t.looper)
    }
    private val processNameLazy = LazyValue {
        ProcessUtils.getProcessName(AppContext.getContext())
    }

    private val contextLazy = LazyValue {
        AppContext.getContext()
    }

    private val networkCallback = NetworkStateCallback()

    private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            StatsManager.getInstance().scheduleUpload(0L, false)
            LoggerHolder.logger_getter().d(
                StringDecoder2.decode("LeIyccellvSefcrpmeii"),
                StringDecoder2.decode("Naobrkakn:bllile oeavlwcatAC") + network
            )
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            val mgr = StatsManager.getInstance()
            // The handler's queue is cleared while holding the manager's lock.
            synchronized(mgr.lock) {
                AppInfoLogger.logDebug(StringDecoder2.decode("-igmlseyeeMrc svaa---onseAst"))
                mgr.handler.removeCallbacksAndMessages(null)
            }
            LoggerHolder.logger_getter().d(
                StringDecoder2.decode("LeIyccellvSefcrpmeii"),
                StringDecoder2.decode("NaotbsCLkole arolk:tcwn") + network
            )
        }
    }

    // Schedules the next heartbeat message unless one is already pending
    fun scheduleHeartbeat(sendTimeEvent: Boolean) {
        val h = AppContext.instance
        val listener = h.listener
        if (listener == null || !listener.enabled) return
        val handler = handlerLazy.value
        // Message 1111 is the heartbeat, and this check keeps at most one in the queue.
        if (handler.hasMessages(1111)) return
        if (startedActivities != 0 && sendTimeEvent) {
            reportTimeEvent(StringDecoder2.decode("tmnigi"))
        }
        val bHandler = h.listener
        var delayMs = 30L * 1000L
        if (bHandler != null) {
            // priority is taken as seconds, so a priority of 10 gives a delay of 10000 ms.
            delayMs = bHandler.priority * 1000L
        }
        handler.sendEmptyMessageDelayed(1111, delayMs)
    }

    fun reportTimeEvent(type: String) {
        val nowMs = SystemClock.uptimeMillis()
        // Integer division drops any partial second. For example, a tick at 5000 ms and now at
        // 12500 ms gives 7.
        val elapsedSec = (nowMs - lastTickMillis) / 1000L
        // A span shorter than one second sends nothing, but the tick below is still reset, so that
        // span is lost.
        if (elapsedSec > 0) {
            val params = StatsParams(
                StringDecoder2.decode("on_time"),
                Platform.TECHNOLOGY
            )

            params.addParam(StringDecoder2.decode("on_time"), elapsedSec.toString())
            params.addParam(StringDecoder2.decode("prco"), processNameLazy.value)
            params.addParam(StringDecoder2.decode("tyep"), type)
            params.retryCount = 1
            params.send()
        }
        lastTickMillis = SystemClock.uptimeMillis()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // This is called with false, so starting an activity can schedule the heartbeat but never
        // sends a time event.
        scheduleHeartbeat(false)
        startedActivities++

        StatsHolder.isBackground = false

        // When the first activity starts, the clock restarts so that time spent in the background
        // is not counted.
        if (startedActivities == 1) {
            lastTickMillis = SystemClock.uptimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        val h = AppContext.instance
        val listener = h.listener
        // With verbose on, each stop that leaves other activities started reports the time since
        // the last tick.
        if (listener != null && listener.verbose && startedActivities != 0) {
            reportTimeEvent(StringDecoder2.decode("on_stop"))
        }
        // The last started activity stopped: the app is now in the background
        if (startedActivities == 0) {
            StatsHolder.isBackground = true
            val stats = StatsManager.getInstance()

            stats.handler.post(PendingFlushTask.instance)

            val l = h.listener
            if (l != null && l.enabled) {
                val handler = handlerLazy.value
                // Only the heartbeat message is removed from the queue, and only when the listener
                // is enabled.
                handler.removeMessages(1111)
            }

            // A final time event covers the span from the last tick up to entering the background.
            reportTimeEvent(StringDecoder2.decode("nraolm"))

            StatsManager.getInstance().scheduleRetry(0L, true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
