package app.events7

import app.elbeto.RewardInfo
import channels.ChannelRelay

/**
 * The reward pushes model.data.EventBus observes: each [RewardInfo] published on [relay] is handed on
 * to the reward events' flow, each [Status] published on [statusRelay] sets whether the bus is ready.
 * Nothing in the app publishes on them yet.
 */
object CallManager {
    @JvmField
    val relay: ChannelRelay<RewardInfo> = ChannelRelay()

    @JvmField
    val statusRelay: ChannelRelay<Status> = ChannelRelay()

    /** A reward-status push; off unless one says otherwise. */
    class Status(val enabled: Boolean = false)
}
