package channels

/** The live room's streams: [taskEvents] tells the room's panels that the room's tasks changed (the menu rebuilds its task entries). */
object RoomChannels {
    @JvmField
    val taskEvents = ChannelRelay<Any>()
}
