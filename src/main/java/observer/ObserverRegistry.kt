package observer

import app.events6.EventRelay
import kotlinx.coroutines.CoroutineScope

/**
 * The live room's remote video mute notices: a live id and whether its video is muted. The party
 * video listener's handler registers here for the time of the room's scope. Nothing in the tree
 * publishes to it yet.
 */
object ObserverRegistry {
    val relay = MuteRelay()

    class MuteRelay : EventRelay<String, String, String>(0, { it }, { it })

    /** Hands every later notice to [handler] until [scope] is cancelled. */
    @JvmStatic
    fun register(scope: CoroutineScope, handler: (String, Boolean) -> Unit) = relay.observe(scope, handler)
}
