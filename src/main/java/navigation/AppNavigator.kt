package navigation

import app.event2.AppEventBus
import events.SwitchTabNameEvent

/**
 * Takes the user to a home tab by its name (after a re-login, a push or a pop-up): the home screen
 * hears the switch event and selects the tab. Remembers whether the app must go back to the
 * background once a call has ended.
 */
object AppNavigator {
    /** True while a navigation started by a re-login is still going (cleared when it gives up). */
    @Volatile
    @JvmStatic
    var navigating: Boolean = false

    /** True when the app was in the background before the call that brought it forward. */
    @Volatile
    @JvmStatic
    var pendingBackground: Boolean = false

    @Volatile
    private var ready = false

    private val queued = java.util.concurrent.ConcurrentLinkedQueue<String>()

    /** Opens the tab named [target]; tabs asked for before [init] wait for it. */
    fun navigate(target: String) {
        if (!ready) {
            queued.add(target)
            return
        }
        navigating = true
        AppEventBus.post(SwitchTabNameEvent(target))
        navigating = false
    }

    fun resetBackground() {
        pendingBackground = false
    }

    /** Called once the home screen is ready: tabs asked for earlier are opened now. */
    fun init() {
        ready = true
        while (true) {
            val target = queued.poll() ?: break
            navigate(target)
        }
    }
}
