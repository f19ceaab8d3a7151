package app.monitor

import android.app.ActivityManager
import android.content.pm.ActivityInfo
import app.lifecycle7.LifecycleListener

/**
 * What the start-up code learns of the process once: its activity manager, process and package
 * names and declared activities. [listeners] is on while the app's UI is in the foreground; its
 * [StateListener] passes each change on to [SceneState] (and so to the monitors).
 */
object ActivityState {

    @JvmField
    @Volatile
    var activityManager: ActivityManager? = null

    @JvmField
    @Volatile
    var processName: String? = null

    @JvmField
    @Volatile
    var packageName: String? = null

    @JvmField
    @Volatile
    var activityInfos: Array<ActivityInfo>? = null

    @JvmField
    val listeners = HookRegistry()

    /** Tells [SceneState] that the app entered (on) or left (off) the foreground. */
    class StateListener : LifecycleListener {
        override fun onActive() {
            SceneState.onForegroundChanged(true)
        }

        override fun onInactive() {
            SceneState.onForegroundChanged(false)
        }
    }
}
