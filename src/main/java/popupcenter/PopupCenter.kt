package popupcenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import messages.PopupMessage

/**
 * Hands the pop-ups the server pushes to the screen that shows them. A pop-up posted while no
 * screen collects waits (the last few are kept) and is delivered as a replay.
 */
object PopupCenter {
    private class Posted(val message: PopupMessage, val at: Long)

    private val flow = MutableSharedFlow<Posted>(replay = 8, extraBufferCapacity = 32)

    fun post(message: PopupMessage) {
        flow.tryEmit(Posted(message, System.currentTimeMillis()))
    }

    /** Delivers every pop-up in [scope]; the flag is true for one posted before collecting began. */
    fun collect(scope: CoroutineScope, block: suspend (PopupMessage, Boolean) -> Unit): Job {
        val since = System.currentTimeMillis()
        return scope.launch {
            flow.collect { block(it.message, it.at < since) }
        }
    }
}
