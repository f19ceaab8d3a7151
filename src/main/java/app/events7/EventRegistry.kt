package app.events7

import app.elbeto.GameNotification
import channels.ChannelRelay
import kotlinx.coroutines.CoroutineScope

/**
 * The game tab's data stream: anything published on [gameDataChanged] tells the pages that observe
 * it (the game wall) that their game data changed and is to be loaded again.
 */
object EventRegistry {
    @JvmField
    val gameDataChanged: ChannelRelay<Any> = ChannelRelay()

    /**
     * The game notifications pushed for a running game (the [GameNotification] envelope): the social game host
     * and the web game screen (through [AnimEndCallback]) both follow them. Nothing in the tree publishes here yet.
     */
    @JvmField
    val gameNotifications: ChannelRelay<GameNotification> = ChannelRelay()

    /** Delivers every later game notification (with the relay's sticky flag) to [collector] until [scope] is cancelled. */
    fun subscribe(scope: CoroutineScope, collector: (GameNotification, Boolean) -> Unit) =
        gameNotifications.observe(scope, collector)
}
