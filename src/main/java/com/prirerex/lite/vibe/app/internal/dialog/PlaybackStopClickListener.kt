/*
 * Stop button handler during voice playback. It stops the shared VoiceRecordState.player if it is
 * playing and resets the views to the Before state. Views arrive through Ref.ObjectRef holders, so
 * the listener sees whatever the dialog stored later. Each ref must be set before the click, or !!
 * throws.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

/**
 * 播放中的停止按钮点击事件
 */
internal class PlaybackStopClickListener(
    private val playbackState: VoiceRecordState,
    private val groupRef: Ref.ObjectRef<Group?>,
    private val timeRef: Ref.ObjectRef<TextView?>,
    private val stateRef: Ref.ObjectRef<VoiceRecordState.PlaybackState?>,
    private val titleRef: Ref.ObjectRef<TextView?>,
    private val iconRef: Ref.ObjectRef<ImageView?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val player = VoiceRecordState.player
        // Skips stop() when no player exists or nothing is playing.
        if (player?.isPlaying == true) {
            player.stop()
        }
        groupRef.element!!.visibility = View.GONE
        timeRef.element!!.visibility = View.VISIBLE
        // The Before state paired with the reset texts and icon mirrors the discard path of
        // RecordStopClickListener.
        stateRef.element = VoiceRecordState.PlaybackState.Before
        titleRef.element!!.setText(R.string.qet)
        timeRef.element!!.setText(R.string.q_k)
        iconRef.element!!.setImageResource(R.mipmap.ssa)
    }
}
