package app.events7

import app.privateroom.PrivateRoomCall
import app.privateroom.TimestampedValue
import app.proto2.CallHint
import app.proto2.RoomCallStatus
import channels.ChannelRelay

/**
 * The private room call's event stream: the call presenter observes it and ends its screen when
 * the call it shows is over. Nothing in the tree publishes to it yet.
 */
object CacheIndex {
    @JvmField
    val callEvents = ChannelRelay<PrivateRoomCall>()

    /** The call's hints (remaining time); the call screen counts them down. Nothing in the tree posts them yet. */
    @JvmField
    val eventRelay = ChannelRelay<CallHint>()

    /** The call's status reports; the call screen marks the call started on one. Nothing in the tree posts them yet. */
    @JvmField
    val lifecycleEvents = ChannelRelay<RoomCallStatus>()

    /** The private room permission as it changes (the live tabs add the private tab on NORMAL). Nothing in the tree posts it yet. */
    @JvmField
    val instance = ChannelRelay<TimestampedValue>()
}
