package app.events7

import app.elbeto.GameNotification
import channels.ChannelRelay
import kotlinx.coroutines.CoroutineScope

/**
 * The game notifications pushed for a running game (the same [GameNotification] envelope the social game host hands
 * to its game): the web game screen subscribes and forwards each to its game session. Nothing in the tree publishes
 * on [notifications] yet.
 */
object AnimEndCallback {
    @JvmField
    val notifications: ChannelRelay<GameNotification> = ChannelRelay()

    /** Delivers every later notification (with the relay's sticky flag) to [collector] until [scope] is cancelled. */
    fun subscribe(scope: CoroutineScope, collector: (GameNotification, Boolean) -> Unit) =
        notifications.observe(scope, collector)
}
