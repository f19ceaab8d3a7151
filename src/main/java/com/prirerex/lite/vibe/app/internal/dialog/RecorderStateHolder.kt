/*
 * Bundles the recorder with the shared Ref holders for state, play button, progress bar, time
 * label, icon and file path, and serves as the progress bar's max-time listener.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState.PlaybackState
import com.prirerex.lite.vibe.app.internal.widget.CustomCircleProgressBar
import com.netease.nimlib.sdk.media.record.AudioRecorder
import kotlin.jvm.internal.Ref

internal class RecorderStateHolder(
    val recorder: AudioRecorder,
    val state: Ref.ObjectRef<PlaybackState>,
    val playButton: Ref.ObjectRef<Any?>,
    val progressBar: Ref.ObjectRef<Any?>,
    val timeView: Ref.ObjectRef<Any?>,
    val imageView: Ref.ObjectRef<Any?>,
    val filePath: Ref.ObjectRef<Any?>
) : CustomCircleProgressBar.MaxTimeListener
