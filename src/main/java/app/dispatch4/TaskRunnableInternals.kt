package app.dispatch4

import android.graphics.Bitmap
import android.media.MediaCodec
import android.util.Log

import app.dispatch3.ErrorLog
import app.support.ImageListener

import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Branches of [TaskRunnable.run] moved unchanged here: nothing in the tree
 * constructs an app.dispatch4.TaskRunnable (the one poster, ArgTaskRunnableInternals, builds dispatch3's), and these
 * kinds cannot compile: 0 calls app.support.ImageListener (declared nowhere) with CameraX's shrunk impl.L; 1 drives an
 * AudioEncoder (declared nowhere in app.dispatch4); 2 and 3 call androidx.fragment's shrunk internals (e2.cv, aue.h1);
 * 5 hands a ChangeEvent to ChangeListeners (neither declared in app.dispatch4); 7 calls setCacheFile on
 * AnimEffectView.animView, which has none; 8, 9 and 10 call ExoPlayer's, Firebase Messaging's and Firebase Remote
 * Config's shrunk internals (EventDispatcher.jf, ImageDownload.h1, RolloutsStateSubscriptionsHandler.h1). Kinds 4, 6
 * and the last branch stay. This file stays out of the build.
 */
internal object TaskRunnableInternals {

    @Suppress("UNCHECKED_CAST")
    fun run(kind: Int, target: Any, argument: Any) {
        when (kind) {
            0 -> (target as ImageListener).call(argument as androidx.camera.core.impl.L)
            1 -> {
                val audioEncoder = target as AudioEncoder
                val callback = argument as AudioEncoder.Callback
                var finished = false
                var outIndex = 0
                // Loops until drainEncoder reports the end or running is cleared. A set stopFlag
                // is consumed once and turns running off, so the read in that same pass is queued
                // with the end-of-stream flag.
                while (!finished && audioEncoder.running) {
                    if (audioEncoder.stopFlag.get()) {
                        audioEncoder.stopFlag.set(false)
                        audioEncoder.running = false
                    }
                    val codec = audioEncoder.encoder
                    val recorder = audioEncoder.audioRecord
                    // If either is missing, this pass does nothing and the loop retries at once
                    // until both exist or running is cleared.
                    if (codec == null || recorder == null) continue
                    // A timeout of -1 blocks until an input buffer is free.
                    val inputIndex = codec.dequeueInputBuffer(-1L)
                    if (inputIndex >= 0) {
                        val inputBuffer = codec.getInputBuffer(inputIndex)
                        inputBuffer?.clear()
                        val read = recorder.read(inputBuffer!!, audioEncoder.readSize)
                        if (read > 0) {
                            // The timestamp is in microseconds: a nanoTime of 5_000_000_000 gives
                            // 5_000_000.
                            codec.queueInputBuffer(
                                inputIndex, 0, read, System.nanoTime() / 1000,
                                if (audioEncoder.running) 0 else MediaCodec.BUFFER_FLAG_END_OF_STREAM,
                            )
                        }
                    }
                    do {
                        // A zero timeout polls. The inner loop drains every ready output buffer
                        // and stops on any negative code, such as TRY_AGAIN_LATER.
                        outIndex = codec.dequeueOutputBuffer(audioEncoder.bufferInfo, 0)
                        when (outIndex) {
                            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                                // The muxer starts only after both the audio and video tracks are
                                // added. The lock keeps this check and the start together.
                                synchronized(audioEncoder.muxerLock) {
                                    audioEncoder.trackIndex = audioEncoder.muxer.addTrack(codec.outputFormat)
                                    if (audioEncoder.trackIndex >= 0 && audioEncoder.videoTrackIndex >= 0) {
                                        audioEncoder.muxerStarted = true
                                        audioEncoder.muxer.start()
                                    }
                                }
                            }
                            MediaCodec.INFO_TRY_AGAIN_LATER -> {}
                            else -> finished = audioEncoder.drainEncoder(outIndex)
                        }
                    } while (outIndex >= 0 && !finished)
                }
                // Each stop is tried on its own, so a recorder failure still lets the encoder
                // stop. Both failures go to the callback with code 1.
                try {
                    Log.i(ErrorLog.LogTags.truncateTag("VideoCapture"), "audioRecorder stop")
                    audioEncoder.audioRecord!!.stop()
                } catch (e: IllegalStateException) {
                    callback.onError(1, "Audio recorder stop failed!", e)
                }
                try {
                    audioEncoder.encoder!!.stop()
                } catch (e: IllegalStateException) {
                    callback.onError(1, "Audio encoder stop failed!", e)
                }
                Log.i(ErrorLog.LogTags.truncateTag("VideoCapture"), "Audio encode thread end")
                // This is set last, after both stops, to mark the encode thread as done.
                audioEncoder.finished.set(true)
            }
            2 -> (target as androidx.fragment.app.e2).cv(argument as androidx.fragment.app.aue.jf_2)
            3 -> androidx.fragment.app.aue.h1(
                target as androidx.fragment.app.aue,
                argument as androidx.fragment.app.aue.e2,
            )
            5 -> {
                val callbacks = target as MutableList<ChangeListener>
                val event = argument as ChangeEvent
                for (listener in callbacks) {
                    listener.onChanged(event.value)
                }
            }
            7 -> {
                val view = target as AnimEffectView
                val ref = argument as Ref.ObjectRef<File?>
                view.animView.setCacheFile(ref.element)
            }
            8 -> VideoRendererEventListener.EventDispatcher.jf(
                target as VideoRendererEventListener.EventDispatcher,
                argument as DecoderCounters,
            )
            9 -> ImageDownload.h1(target as ImageDownload, argument as TaskCompletionSource<Bitmap?>)
            10 -> RolloutsStateSubscriptionsHandler.h1(target as RolloutsStateSubscriber, argument as RolloutsState)
        }
    }
}
