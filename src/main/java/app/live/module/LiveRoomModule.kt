package app.live.module

import app.live2.LiveGiftTips
import channels.ChannelRelay

/**
 * The live room's pushed invites to send a gift: each [LiveGiftTips] published on [inviteEvents]
 * reaches NewUserTaskPanel, which shows its tip for five seconds and aims its send button at the
 * invite's user. Nothing in the tree publishes an invite here yet.
 */
object LiveRoomModule {
    @JvmField
    val inviteEvents: ChannelRelay<LiveGiftTips> = ChannelRelay()
}
