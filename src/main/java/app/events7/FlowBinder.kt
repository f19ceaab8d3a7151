package app.events7

import app.proto2.GiftLiveInfoMessage
import app.live2.LiveSidebarItem
import channels.ChannelRelay

/**
 * The live room's pushed gift-progress updates: each [GiftLiveInfoMessage] (the live it belongs to
 * and its extra gift specie progress) published on [liveUpdates] reaches the room panels that
 * observe it.
 */
object FlowBinder {
    @JvmField
    val liveUpdates: ChannelRelay<GiftLiveInfoMessage> = ChannelRelay()

    /** The live sidebar items pushed for the room; the room's progress bar re-posts its refresh on each. */
    @JvmField
    val binder: ChannelRelay<LiveSidebarItem> = ChannelRelay()
}
