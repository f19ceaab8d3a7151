/*
 * Stop button handler while recording. It cancels the progress animation, swaps the circular bar
 * for the image, and completes the AudioRecorder, discarding or keeping the take by the progress
 * reached. A short take resets the views to Before and shows a toast. A long enough take switches
 * to Play and reveals the playback group. Every ref is dereferenced with !!, so all must be set
 * before the click.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import app.core4.ToastHelper
import kotlin.jvm.internal.Ref

/**
 * 录制中的停止按钮点击事件
 */
internal class RecordStopClickListener(
    private val recorder: AudioRecorder,
    private val barRef: Ref.ObjectRef<CustomCircleProgressBar?>,
    private val imageRef: Ref.ObjectRef<ImageView?>,
    private val stateRef: Ref.ObjectRef<VoiceRecordState.PlaybackState?>,
    private val titleRef: Ref.ObjectRef<TextView?>,
    private val hintRef: Ref.ObjectRef<TextView?>,
    private val groupRef: Ref.ObjectRef<Group?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bar = barRef.element!!
        // Cancelling under the bar's monitor serialises it with any other code that locks the same
        // bar.
        synchronized(bar) {
            bar.progressAnimator?.cancel()
        }
        bar.visibility = View.GONE
        imageRef.element!!.visibility = View.VISIBLE
        val progress = bar.progress
        // 录制不足 30 时丢弃录音
        if (!(progress >= 30f)) {
            // The true argument is passed only on the discard path, and false only on the keep
            // path.
            recorder.completeRecord(true)
            stateRef.element = VoiceRecordState.PlaybackState.Before
            titleRef.element!!.setText(R.string.qet)
            hintRef.element!!.setText(R.string.q_k)
            imageRef.element!!.setImageResource(R.mipmap.ssa)
            ToastHelper.show(R.string.qeb)
        } else {
            recorder.completeRecord(false)
            stateRef.element = VoiceRecordState.PlaybackState.Play
            titleRef.element!!.setText(R.string.qeg)
            imageRef.element!!.setImageResource(R.mipmap.ss6)
            // The hint is hidden only when keeping; the discard path reuses it for the reset text.
            hintRef.element!!.visibility = View.GONE
            groupRef.element!!.visibility = View.VISIBLE
        }
    }
}
