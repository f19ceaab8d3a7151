/*
 * Click handler that steps a record-and-playback button through the shared PlaybackState Ref.
 * Before starts the progress animation and the recorder and moves to Recording; Play replays the
 * owner's file and moves to Playing; Playing stops the player and returns to Play. Any other
 * state, Recording included, ignores the click. Views sit in untyped Ref holders and are cast on
 * each use.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import log.api.Analytics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState.PlaybackState
import com.prirerex.lite.vibe.app.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import kotlin.jvm.internal.Ref

internal class RecordButtonClickListener(
    private val state: Ref.ObjectRef<PlaybackState>,
    private val progressBar: Ref.ObjectRef<Any?>,
    private val imageView: Ref.ObjectRef<Any?>,
    private val timeView: Ref.ObjectRef<Any?>,
    private val recorder: AudioRecorder,
    private val owner: VoiceRecordState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (state.element) {
            PlaybackState.Before -> {
                val bar = progressBar.element as CustomCircleProgressBar
                bar.visibility = View.VISIBLE
                val image = imageView.element as ImageView
                image.visibility = View.INVISIBLE
                // This is the same Ref as bar above, cast again. The progress check and clamp run
                // while holding the bar's monitor.
                val circleBar = progressBar.element as CustomCircleProgressBar
                // Clamp the stored progress to the maximum before refreshing the bar.
                synchronized(circleBar) {
                    val progress = circleBar.progress
                    if (progress < 0f) {
                        // A negative progress throws IllegalArgumentException, so the click fails
                        // before the state changes or recording starts.
                        throw IllegalArgumentException(StringDecoder.decode("p ne sosou 0olg hh stdretselbna rs"))
                    }
                    val max = circleBar.maxProgress
                    // Example: progress 120 with maxProgress 100 is cut to 100f; progress at or
                    // below max is left unchanged.
                    if (progress > max) {
                        circleBar.progress = max.toFloat()
                    }
                    circleBar.startAnimation()
                }
                // State becomes Recording only after the bar animation starts. Recording falls to
                // the else branch, so further clicks do nothing until the state is changed
                // elsewhere.
                state.element = PlaybackState.Recording
                val timeLabel = timeView.element as TextView
                timeLabel.setText(R.string.q_r)
                recorder.startRecord()
                // The recording-started event is dispatched only when owner.flag is false.
                if (!owner.flag) {
                    Analytics.EventDispatcher.dispatch(EventBuilder(StringDecoder.decode("gccekruldr_ocor_pi")), false, 3)
                }
            }
            PlaybackState.Play -> {
                // With no file the player is not touched, yet the state still advances to Playing
                // and the icon still changes.
                val file = owner.file
                if (file != null) {
                    owner.let {
                        // reset returns the player to its idle state so setDataSource can accept a
                        // new path. prepare is synchronous, so start runs only after the player is
                        // ready. A null player skips each call.
                        it.player?.reset()
                        it.player?.setDataSource(file.absolutePath)
                        it.player?.prepare()
                        it.player?.start()
                    }
                }
                state.element = PlaybackState.Playing
                val image = imageView.element as ImageView
                image.setImageResource(R.mipmap.ssh)
            }
            PlaybackState.Playing -> {
                owner.let {
                    val player = it.player
                    if (player != null && player.isPlaying) {
                        player.stop()
                    }
                }
                state.element = PlaybackState.Play
                val image = imageView.element as ImageView
                image.setImageResource(R.mipmap.ss6)
            }
            else -> {
            }
        }
    }
}
