package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the home screen's timed pop-ups: each pop-up kind has a handler (registered by key); a
 * scheduled pop-up waits its delay in the home screen's scope, then its handler shows it over the
 * screen in front. Scheduling a key again replaces the waiting one.
 */
object PopupScheduler {
    /** Shows one kind of pop-up with the data it was scheduled with. */
    fun interface Handler {
        fun show(activity: FragmentActivity, data: Any?)
    }

    /** The scope the pop-ups wait in (the home screen's); nothing is scheduled without one. */
    @Volatile
    @JvmStatic
    var scope: CoroutineScope? = null

    @JvmField
    val tasks: MutableMap<String, Job> = ConcurrentHashMap()

    @JvmField
    val handlers: MutableMap<String, Handler> = ConcurrentHashMap()

    /** Shows the [key] pop-up with [data] after [delayMs]; [onShown] runs once it was shown. */
    fun schedule(key: String, data: Any?, delayMs: Int, onShown: () -> Unit) {
        val target = scope ?: return
        tasks.remove(key)?.cancel()
        tasks[key] = target.launch {
            delay(delayMs.toLong())
            val activity = ActivityTracker.currentActivity as? FragmentActivity
            val handler = handlers[key]
            if (activity != null && handler != null && !activity.isFinishing) {
                handler.show(activity, data)
                onShown()
            }
            tasks.remove(key)
        }
    }
}
