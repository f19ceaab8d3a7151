package app.events7

import app.privateroom.PrivateRoomCall
import channels.ChannelRelay

/**
 * The private room call's event stream: the call presenter observes it and ends its screen when
 * the call it shows is over. Nothing in the tree publishes to it yet.
 */
object CacheIndex {
    @JvmField
    val callEvents = ChannelRelay<PrivateRoomCall>()
}
