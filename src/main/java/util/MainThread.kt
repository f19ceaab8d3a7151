package util

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The main (UI) thread's handler, for posting work back to the main thread. */
object MainThread {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /** The same handler as [handler]. */
    @JvmStatic
    fun handler(): Handler = handler

    /** The same handler as [handler]. */
    @JvmStatic
    fun getHandler(): Handler = handler

    /** Whether [activity] is gone: null or already destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed
}
