package signals

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Follows the user's touches on the home screen (registered once on the event bus) to tell whether
 * the user is active: [idleMs] is the time since the last touch, updated while [start] runs.
 */
object TouchTracker {
    @Volatile
    @JvmStatic
    var registered: Boolean = false

    @Volatile
    @JvmStatic
    var lastTouchAt: Long = 0L
        private set

    @Volatile
    @JvmStatic
    var idleMs: Long = 0L
        private set

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTouch(event: UserTouchEvent) {
        lastTouchAt = System.currentTimeMillis()
    }

    /** Updates [idleMs] once a second until the caller's scope ends. */
    suspend fun start() {
        if (lastTouchAt == 0L) lastTouchAt = System.currentTimeMillis()
        while (coroutineContext.isActive) {
            idleMs = System.currentTimeMillis() - lastTouchAt
            delay(1000L)
        }
    }
}
