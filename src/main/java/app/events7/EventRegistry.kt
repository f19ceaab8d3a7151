package app.events7

import channels.ChannelRelay

/**
 * The game tab's data stream: anything published on [gameDataChanged] tells the pages that observe
 * it (the game wall) that their game data changed and is to be loaded again.
 */
object EventRegistry {
    @JvmField
    val gameDataChanged: ChannelRelay<Any> = ChannelRelay()
}
