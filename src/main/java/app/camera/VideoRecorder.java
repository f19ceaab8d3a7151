/*
 * Builds a MediaRecorder that records camera video from a persistent input surface, using the size
 * and frame rate of a CameraMode. The constructor stores its arguments, wraps the surface provider
 * in a LazyValue, and then builds the recorder at once, which creates the surface. The recorder is
 * returned unprepared, and errors go to a RecorderErrorListener built with this instance.
 */
package app.camera;

import kotlin.jvm.functions.Function1;

import ComposeTypes.LazyValue;
import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.media.MediaRecorder;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

public final class VideoRecorder {
    public final int orientation;
    public final String outputPath;
    public final Function1<Boolean, Unit> onError;
    public final CameraMode profile;
    public final MediaRecorder recorder;
    /**
     * Created on first getValue(); the constructor forces it, so getRecorderSurface returns that
     * same surface.
     */
    public final LazyValue surface;

    public VideoRecorder(CameraMode videoFormat, int i, String str, Function1<Boolean, Unit> recordingFlagSetter) {
        this.profile = videoFormat;
        this.orientation = i;
        this.outputPath = str;
        this.onError = recordingFlagSetter;
        PersistentInputSurfaceProvider provider = new PersistentInputSurfaceProvider(this);
        this.surface = new LazyValue<>(provider);
        // Runs last because createRecorder reads profile, outputPath and orientation.
        this.recorder = createRecorder((Surface) surface.getValue());
    }

    /** The MediaRecorder built for this recording. */
    public final MediaRecorder getMediaRecorder() {
        return recorder;
    }

    /** The recorder's input surface, which the capture session draws to. */
    public final Surface getRecorderSurface() {
        return (Surface) surface.getValue();
    }

    /** The camera mode (size and frame rate) this recording uses. */
    public final CameraMode getMode() {
        return profile;
    }

    public final MediaRecorder createRecorder(Surface surface) {
        MediaRecorder mediaRecorder = new MediaRecorder();
        // Platform constants: microphone audio, surface video, MPEG-4 container. Sources must be
        // set before the output format, and the format before the encoders and sizes.
        mediaRecorder.setAudioSource(1);
        mediaRecorder.setVideoSource(2);
        mediaRecorder.setOutputFormat(2);
        mediaRecorder.setOutputFile(outputPath);
        // 10 Mbps video. Audio is AAC at 128 kbps and 44.1 kHz.
        mediaRecorder.setVideoEncodingBitRate(10000000);
        CameraMode format = profile;
        // A zero or negative fps leaves the recorder's default frame rate.
        if (format.fps > 0) {
            mediaRecorder.setVideoFrameRate(format.fps);
        }
        Size size = format.size;
        mediaRecorder.setVideoSize(size.getWidth(), size.getHeight());
        // H.264 video encoder.
        mediaRecorder.setVideoEncoder(2);
        mediaRecorder.setAudioEncoder(3);
        mediaRecorder.setAudioEncodingBitRate(128000);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setInputSurface(surface);
        // Stored as a rotation hint in the file's metadata; the platform accepts 0, 90, 180 or
        // 270.
        mediaRecorder.setOrientationHint(orientation);
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        Log.d(StringDecoder.decode("xdeorr-pWcneashrEp"), StringDecoder.decode("r edr=ocwre") + size.getWidth() + StringDecoder.decode(",=h") + size.getHeight());

        return mediaRecorder;
    }
}
