package popup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The pop-ups queued for the screen in front; the startup guide chain observes it while its screen lives. */
object PopupQueue {
    /** Nothing in the tree queues a pop-up yet, so observers get none. */
    @JvmField
    val popups = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** Hands each queued pop-up to [callback] for as long as [scope] lives. */
    @JvmStatic
    fun observe(scope: CoroutineScope, callback: (Any) -> Unit): Job =
        scope.launch { popups.collect { callback(it) } }
}
