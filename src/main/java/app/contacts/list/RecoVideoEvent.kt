package app.contacts.list

import app.player6.PlayerListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity

/**
 * An event of the reco video list ([RecoVideoAdapter.events]). The adapter's collector drops every
 * event; PlayerBindSuspendLambda emits a [PlayerBindEvent] when a page binds its player.
 */
sealed interface RecoVideoEvent

/** A page's player view bound to the entity at [position] (emitted by PlayerBindSuspendLambda). */
data class PlayerBindEvent(
    val playerView: StyledPlayerView,
    val entity: RecoVideoEntity,
    val listener: PlayerListener,
    val position: Int,
) : RecoVideoEvent
