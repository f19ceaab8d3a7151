package app.events7

import app.events6.EventRelay
import app.melrara.MelraRaState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the live room's pick-me state stream: each [MelraRaState] published on [bus] reaches the
 * room panels that subscribed, with the relay's sticky flag.
 */
object EventHub {
    val bus = StateBus()

    class StateBus : EventRelay<MelraRaState, MelraRaState, MelraRaState>(0, { it }, { it }) {
        /** Delivers every later state to [collector] until [scope] is cancelled. */
        fun subscribe(scope: CoroutineScope, collector: (MelraRaState, Boolean) -> Unit) = observe(scope, collector)
    }
}
