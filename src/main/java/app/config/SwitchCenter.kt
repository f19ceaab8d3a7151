package app.config

import app.proto2.TicketRoomParams
import channels.ChannelRelay

/**
 * The live rooms' switch notices: each [TicketRoomParams] published on [instance] reaches the room
 * panels that observe it (LiveTicketPanel). Nothing in the tree publishes one yet: the notice's
 * push is not in the tree.
 */
object SwitchCenter {
    @JvmStatic
    val instance: ChannelRelay<TicketRoomParams> = ChannelRelay()
}
