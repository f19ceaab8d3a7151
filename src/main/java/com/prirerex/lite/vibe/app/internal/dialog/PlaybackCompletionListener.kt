/*
 * Completion listener that resets the shared playback state to Play and swaps the icon back to
 * R.mipmap.ss6 when the media player finishes.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.media.MediaPlayer
import android.widget.ImageView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState.PlaybackState
import kotlin.jvm.internal.Ref

internal class PlaybackCompletionListener(
    private val state: Ref.ObjectRef<PlaybackState>,
    private val imageView: Ref.ObjectRef<Any?>,
    private val owner: VoiceRecordState
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer?) {
        state.element = PlaybackState.Play
        // The image Ref is untyped, so it is cast here; an element that is not an ImageView throws
        // ClassCastException.
        val view = imageView.element as ImageView
        view.setImageResource(R.mipmap.ss6)
        owner.let { outer ->
            val player = outer.player
            // Stop is called only if the owner has a player and it still reports playing; a null
            // player is skipped.
            if (player != null && player.isPlaying) {
                player.stop()
            }
        }
    }
}
