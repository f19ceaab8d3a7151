/*
 * Drains a video MediaCodec encoder on its own thread and feeds the encoded output into the
 * recorder's MediaMuxer until end of stream or an error. All codec, muxer, track and flag state
 * lives on the shared VideoRecorder, and muxer access is guarded by its muxerLock. After the loop,
 * the encoder, muxer and file descriptor are shut down in that order. Success is then reported
 * through the callback, and the future completer is set at the end.
 */
package app.dispatch3;

import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.IOException;

/**
 * 视频编码任务。
 *
 * <p>封装了视频编码线程的完整逻辑：从 MediaCodec 循环取出编码帧，
 * 处理格式变化（启动 MediaMuxer），检测停止条件，释放资源。
 */
public final class VideoEncodeTask implements Runnable {

    /**
     * The recorder owns the encoder, muxer, buffer info, track indices and flags that this task
     * reads and mutates.
     */
    @NonNull public final VideoRecorder recorder;
    @NonNull public final VideoRecorder.SaveCallback callback;
    @NonNull public final CallbackToFutureAdapter.Completer<Void> completer;

    /**
     * Only the recorder, callback and completer are kept by this constructor.
     */
    public VideoEncodeTask(@NonNull VideoRecorder recorder,
                            @NonNull VideoRecorder.SaveCallbackWrapper callback,
                            @NonNull String outputFilePath,
                            @NonNull Size videoSize,
                            @NonNull CallbackToFutureAdapter.Completer<Void> completer) {
        this.recorder = recorder;
        this.callback = callback;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Fields are copied into locals once, and the rest of the method works only through these
        // locals.
        VideoRecorder videoRecorder = recorder;
        VideoRecorder.SaveCallback savedCallback = callback;
        CallbackToFutureAdapter.Completer<Void> resultCompleter = completer;
                // The loop ends when the encoder reports end of stream through
                // writeVideoEncodedBuffer, or when a format error sets errorOccurred.
                boolean videoEos = false;
                boolean errorOccurred = false;
                while (!videoEos && !errorOccurred) {
                    // End of stream was requested.
                    if (videoRecorder.endOfStreamRequested.get()) {
                        // Tell the encoder that no more input will come.
                        videoRecorder.videoEncoder.signalEndOfInputStream();
                        // Clearing the request after signalling ensures signalEndOfInputStream
                        // runs only once per request on later iterations.
                        videoRecorder.endOfStreamRequested.set(false);
                    }
                    // Waits up to 10 ms for an output buffer.
                    int dequeueOutputBufferIndex = videoRecorder.videoEncoder.dequeueOutputBuffer(videoRecorder.videoBufferInfo, 10000);
                    // A timeout produces no output, so the loop simply polls again and rechecks
                    // the end-of-stream request.
                    if (dequeueOutputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                        if (dequeueOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // A second format change after the muxer has started cannot be muxed.
                            // The continue exits the loop because errorOccurred is now true, so
                            // cleanup still runs.
                            if (videoRecorder.muxerStarted) {
                                savedCallback.onError(
                                        1,
                                        "Unexpected change in video encoding format.",
                                        null);
                                errorOccurred = true;
                                continue;
                            }
                            // The audio track index is read under the same lock. The muxer
                            // therefore starts only after both tracks are registered, and only by
                            // whichever side adds its track second.
                            synchronized (videoRecorder.muxerLock) {
                                videoRecorder.videoTrackIndex =
                                        videoRecorder.muxer.addTrack(
                                                videoRecorder.videoEncoder.getOutputFormat());
                                if (videoRecorder.audioTrackIndex >= 0
                                        && videoRecorder.videoTrackIndex >= 0) {
                                    videoRecorder.muxerStarted = true;
                                    Log.i(
                                            LogTags.truncateTag(
                                                    "VideoCapture"),
                                            "media mMuxer start",
                                            null);
                                    videoRecorder.muxer.start();
                                }
                            }
                        } else {
                            // Returns true once the end-of-stream buffer has been written, which
                            // ends the loop.
                            videoEos = videoRecorder.writeVideoEncodedBuffer(
                                    dequeueOutputBufferIndex);
                        }
                    }
                }
                // The encoder is stopped even after an error. A failed stop only marks the error,
                // so muxer and descriptor cleanup still happen.
                try {
                    Log.i(
                            LogTags.truncateTag(
                                    "VideoCapture"),
                            "videoEncoder stop",
                            null);
                    videoRecorder.videoEncoder.stop();
                } catch (IllegalStateException e) {
                    savedCallback.onError(
                            1,
                            "Video encoder stop failed!",
                            e);
                    errorOccurred = true;
                }
                // stop runs only if the muxer was started. The finally block releases and nulls
                // the muxer even if stop throws, and that exception is then reported by the outer
                // catch.
                try {
                    synchronized (videoRecorder.muxerLock) {
                        if (videoRecorder.muxer != null) {
                            try {
                                if (videoRecorder.muxerStarted) {
                                    videoRecorder.muxer.stop();
                                }
                            } finally {
                                videoRecorder.muxer.release();
                                videoRecorder.muxer = null;
                            }
                        }
                    }
                } catch (IllegalStateException e2) {
                    savedCallback.onError(
                            2,
                            "Muxer stop failed!",
                            e2);
                    errorOccurred = true;
                }
                // Clearing the field only after a successful close leaves it set when close fails.
                if (videoRecorder.fileDescriptor != null) {
                    try {
                        videoRecorder.fileDescriptor.close();
                        videoRecorder.fileDescriptor = null;
                    } catch (IOException e3) {
                        savedCallback.onError(
                                2,
                                "File descriptor close failed!",
                                e3);
                        errorOccurred = true;
                    }
                }
                // These flags are reset and raised regardless of earlier errors, so other users of
                // the recorder see the encoding as finished.
                videoRecorder.muxerStarted = false;
                videoRecorder.videoEncodingEnded.set(true);
                Log.i(LogTags.truncateTag("VideoCapture"), "Video encode thread end.", null);

                // Failures were already reported through onError, so onSaved fires only on a clean
                // run, and savedUri is consumed once.
                if (!errorOccurred) {
                    Uri savedUri = videoRecorder.savedUri;
                    VideoRecorder.SaveResult result =
                            new VideoRecorder.SaveResult();
                    result.savedUri = savedUri;
                    savedCallback.onSaved(result);
                    videoRecorder.savedUri = null;
                }
                // The future always completes normally with null, even when errors occurred.
                resultCompleter.set(null);
    }
}
