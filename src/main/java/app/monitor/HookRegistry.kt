package app.monitor

import app.lifecycle7.LifecycleDispatcher
import app.lifecycle7.LifecycleListener

/**
 * A lifecycle source the start-up code hangs a logger on ([register]); the app's activity
 * callbacks ([ActivityLifecycleTracker]) or a framework hook turn it on and off.
 */
open class HookRegistry : LifecycleDispatcher(true) {

    fun register(observer: LifecycleListener) {
        addObserver(observer)
    }

    /** Turns the source on or off (observers hear only a real change). */
    fun update(active: Boolean) {
        if (active) activate() else deactivate()
    }
}
