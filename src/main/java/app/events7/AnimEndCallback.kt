package app.events7

import app.elbeto.GameNotification
import channels.ChannelRelay
import kotlinx.coroutines.CoroutineScope

/**
 * The game notifications pushed for a running game, as the web game screen subscribes to them to forward each to its
 * game session: the same stream as [EventRegistry.gameNotifications], which the social game host follows. Nothing in
 * the tree publishes on it yet.
 */
object AnimEndCallback {
    @JvmField
    val notifications: ChannelRelay<GameNotification> = EventRegistry.gameNotifications

    /** Delivers every later notification (with the relay's sticky flag) to [collector] until [scope] is cancelled. */
    fun subscribe(scope: CoroutineScope, collector: (GameNotification, Boolean) -> Unit) =
        EventRegistry.subscribe(scope, collector)
}
