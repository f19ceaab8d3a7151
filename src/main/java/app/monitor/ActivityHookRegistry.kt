package app.monitor

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Handler
import android.os.Message
import android.os.Process
import android.util.ArrayMap
import app.lifecycle7.Globals

/**
 * On while this process runs a foreground service. The start-up code wraps the main thread's
 * message handler ([HookedCallback]): after each service creation or stop it checks the process's
 * services again ([update]); [listener] hears of a service that runs in the foreground.
 */
object ActivityHookRegistry : HookRegistry() {

    @JvmField
    val TAG: String = Globals.TAG

    @JvmField
    val tag: String = TAG

    @JvmField
    val instance: ActivityHookRegistry = this

    /** ActivityThread.H's codes for creating and stopping a service. */
    private const val CREATE_SERVICE = 114
    private const val STOP_SERVICE = 116

    @JvmField
    @Volatile
    var activityManager: ActivityManager? = null

    /** The framework's running services of this process (read by reflection at start-up). */
    @JvmField
    @Volatile
    var services: ArrayMap<*, *>? = null

    @JvmField
    @Volatile
    var mainHandler: Handler? = null

    @JvmField
    @Volatile
    var listener: ServiceListener? = null

    fun interface ServiceListener {
        fun onServiceForeground(service: ComponentName)
    }

    /** Whether a foreground service of this process runs now (the last check's answer). */
    @JvmStatic
    fun hasActivities(): Boolean = isActive()

    /** Checks the running services of this process again and turns the source on or off. */
    @JvmStatic
    fun update() {
        val am = activityManager ?: return
        val foreground = try {
            am.getRunningServices(Int.MAX_VALUE).orEmpty().filter {
                it.pid == Process.myPid() && it.uid == Process.myUid() && it.foreground
            }
        } catch (e: Throwable) {
            return
        }
        foreground.forEach { listener?.onServiceForeground(it.service) }
        update(foreground.isNotEmpty())
    }

    /**
     * Hands every message to the handler's own callback (none: the handler handles it), and
     * after a service is created or stopped checks the services again once the message is done.
     */
    class HookedCallback(private val original: Handler.Callback?) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == CREATE_SERVICE || msg.what == STOP_SERVICE) {
                mainHandler?.post { update() }
            }
            return original?.handleMessage(msg) ?: false
        }
    }
}
