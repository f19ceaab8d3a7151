package guide

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.GreetingGate
import app.chat.ScreenEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The greeting state of a chat with [peer]: follows [canGreet] in [owner]'s scope and keeps whether
 * a greeting may be offered now ([canGreetNow]: the flow says so and the [gate] is open). The
 * [root], [context] and [screenEvents] are the page's, kept for the greeting's dialogs.
 */
class GreetingPanel(
    val peer: String,
    val context: Context,
    val root: View,
    owner: LifecycleOwner,
    private val gate: GreetingGate,
    canGreet: Flow<Boolean>,
    val screenEvents: ScreenEventSource,
) {
    @Volatile
    var canGreetNow: Boolean = false
        private set

    init {
        owner.lifecycleScope.launch {
            canGreet.collect { allowed ->
                canGreetNow = allowed && gate.isOpen()
            }
        }
    }
}
