package app.events7

import app.elbeto.RewardInfo
import app.quota.TimedMessage
import channels.ChannelRelay
import kotlinx.coroutines.CoroutineScope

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

    /**
     * The private room's chat messages, each with the room call it belongs to (PrivateRoomFragment
     * observes it and keeps the ones of its own call). Nothing in the tree publishes on it yet.
     */
    @JvmField
    val messageRelay: ChannelRelay<TimedMessage> = ChannelRelay()

    /** Hands each private-room message published on [messageRelay] to [collector] while [scope] lives. */
    fun observe(scope: CoroutineScope, collector: (TimedMessage, Boolean) -> Unit) =
        messageRelay.observe(scope, collector)

    /** A reward-status push; off unless one says otherwise. */
    class Status(val enabled: Boolean = false)
}
