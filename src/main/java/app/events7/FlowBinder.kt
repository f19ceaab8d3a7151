package app.events7

import app.proto2.GiftLiveInfoMessage
import app.game.model.RoundBulletChats
import app.live2.LiveSidebarItem
import app.proto2.UserId
import channels.ChannelRelay
import kotlinx.coroutines.CoroutineScope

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

    /**
     * Follow changes as (user, now followed). Nothing in the tree posts a follow change as a
     * stream yet, so nothing publishes here for now.
     */
    @JvmField
    val followUpdates: ChannelRelay<Pair<UserId, Boolean>> = ChannelRelay()

    /**
     * A game round's reward bullets, as pushed to the room (WebViewDialogFragment forwards each to
     * its web page). Nothing in the tree posts a round here yet.
     */
    @JvmField
    val handler: ChannelRelay<RoundBulletChats> = ChannelRelay()

    /** Hands each follow change published on [followUpdates] to [block] while [scope] lives. */
    fun bind(scope: CoroutineScope, block: (UserId, Boolean) -> Unit) {
        followUpdates.observe(scope) { update, _ -> block(update.first, update.second) }
    }
}
