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
     * The pushed game notifications for the social game host, the same stream the web game screen follows
     * ([AnimEndCallback.notifications]): every later one is handed to [collector] until [scope] is cancelled.
     */
    fun subscribe(scope: CoroutineScope, collector: (GameNotification, Boolean) -> Unit) =
        AnimEndCallback.subscribe(scope, collector)
}
