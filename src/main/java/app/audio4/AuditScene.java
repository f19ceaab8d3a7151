/*
 * Plays PCM frames through an audio track sink and reports each write's outcome as a packed result
 * code. The graph calls checkFormat to initialize the track, onStart/onStop to play or stop it,
 * and processFrame once per buffer. processFrame writes the buffer under trackLock and maps the
 * write's return value onto a PlayResult constant. A PlaybackMeter counts the frames written, is
 * started from onStopped2 and stopped in onAcquired, where its two counters are logged. onRelease
 * stops the meter thread before it releases the track.
 */
package app.audio4;

import StringDecoder.StringDecoder;

import android.os.Handler;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.ReleaseCallback;
import app.state.StateMachine;
import app.audio.sink.AudioTrackSink;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.core.AppUtils;
import app.livecall.TextBuilders;
import app.core4.AppLog;
import app.format.AudioFormatInfo;
import app.params.ParamsBuilder;
import app.state.FormatInfo;
import app.state.PackedResult;
import audio.sync.CompletionGate;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.PlaybackMeter;

import java.nio.ByteBuffer;
import java.util.Vector;

public class AuditScene extends PrepareNode implements ReleaseCallback.ReleaseListener {
    public final AudioTrackSink track = new AudioTrackSink();
    /**
     * Held around each use of track in processFrame, checkFormat, onStart, onStop and onRelease,
     * so a write cannot overlap initialization, play/stop or release.
     */
    public final Object trackLock;
    public final PlaybackMeter meter;

    public AuditScene(String name) {
        super(name);
        Object obj = new Object();
        trackLock = obj;
        PlaybackMeter l = new PlaybackMeter();
        meter = l;
    }

    /**
     * Packs an error-kind code, AuditScene's registered type code, a task code from 1 to 8 and a
     * command code into one result.
     */
    public static final class PlayResult
            extends PackedResult {
        public PlayResult(ErrorKind error, short taskCode, short commandCode) {
            super(error.getCode(), TypeRegistry.INSTANCE.getTypeCode(AuditScene.class.getName()), taskCode,
                    commandCode);
        }

        public static final PlayResult ERROR_STATE = new PlayResult(ErrorKind.STATE_ERROR, (short) 0x0001, (short) 0);
        public static final PlayResult INVALID_PARAMETER = new PlayResult(ErrorKind.PARAMETER_ERROR, (short) 0x0002,
                (short) 0);
        /**
         * The command codes -32767 and -32766 are the same values processFrame stores in result
         * when the track is uninitialized or not in play state 3.
         */
        public static final PlayResult NOT_INITIALIZED = new PlayResult(ErrorKind.STATE_ERROR, (short) 0x0003,
                (short) -32767);
        public static final PlayResult NOT_PLAYING = new PlayResult(ErrorKind.STATE_ERROR, (short) 0x0004,
                (short) -32766);
        public static final PlayResult DEVICE_ERROR = new PlayResult(ErrorKind.DEVICE_ERROR, (short) 0x0005,
                (short) -3);
        public static final PlayResult DEVICE_BUSY = new PlayResult(ErrorKind.DEVICE_ERROR, (short) 0x0006,
                (short) -2);
        public static final PlayResult DEVICE_LOST = new PlayResult(ErrorKind.DEVICE_ERROR, (short) 0x0007,
                (short) -6);
        public static final PlayResult DEVICE_GENERIC = new PlayResult(ErrorKind.DEVICE_ERROR, (short) 0x0008,
                (short) -1);
    }

    /**
     * Writes one buffer to the track and returns SUCCESS or a PlayResult; nothing is written while
     * in stop or error state.
     */
    @Override
    public MediaInfo processFrame(MediaBuffer buffer) {
        try {
            if (isIn(StateMachine.State.STATE_STOP)) {
                return ErrorKind.SUCCESS;
            }
            if (isIn(StateMachine.State.STATE_ERROR)) {
                return PlayResult.ERROR_STATE;
            }
            // A negative size is rejected; a zero size succeeds without touching the meter or the
            // track.
            int bufferSize = buffer.getSize();
            if (bufferSize < 0) {
                return PlayResult.INVALID_PARAMETER;
            } else if (bufferSize == 0) {
                return ErrorKind.SUCCESS;
            }
            ByteBuffer internalBuffer = buffer.getBuffer();
            // Rewinding and then limiting to getSize() exposes exactly the valid bytes from
            // position 0, which is what write consumes.
            internalBuffer.rewind();
            internalBuffer.limit(buffer.getSize());
            AudioFormatInfo format = adapter.format.audioFormat;
            // Frames are bytes divided by channels and by bytes per sample; for example, 3840
            // bytes of 2-channel, 2-byte samples gives 3840 / 2 / 2 = 960 frames.
            int i = buffer.getSize() / format.channelCount / (format.sampleFormat.bytesPerSample());
            meter.addFrames(i);
            long result;
            // Uninitialized and not-playing are encoded as sentinel values so that all outcomes go
            // through the same mapping below; only play state 3 allows a write.
            synchronized (trackLock) {
                if (!track.initialized) {
                    result = -32767;
                } else if (track.audioTrack.getPlayState() != 3) {
                    result = -32766;
                } else {
                    // write mode 0: blocking write
                    result = track.audioTrack.write(internalBuffer, internalBuffer.limit(), 0);
                }
            }
            // Restores the full limit so the buffer's owner sees its whole capacity again after
            // the write.
            internalBuffer.limit(internalBuffer.capacity());
            // Result is compared with each constant's getFormat() in turn; any other negative
            // value becomes DEVICE_GENERIC, and zero or a positive count becomes SUCCESS.
            if (result == PlayResult.NOT_INITIALIZED.getFormat())
                return PlayResult.NOT_INITIALIZED;
            if (result == PlayResult.NOT_PLAYING.getFormat())
                return PlayResult.NOT_PLAYING;
            if (result == PlayResult.DEVICE_ERROR.getFormat())
                return PlayResult.DEVICE_ERROR;
            if (result == PlayResult.DEVICE_BUSY.getFormat())
                return PlayResult.DEVICE_BUSY;
            if (result == PlayResult.DEVICE_LOST.getFormat())
                return PlayResult.DEVICE_LOST;

            if (result < 0) {
                return PlayResult.DEVICE_GENERIC;
            } else {
                return ErrorKind.SUCCESS;
            }
        } finally {
            // Runs on every return path, including the early stop, error and size returns, so the
            // buffer is always handed back.
            buffer.release();
        }
    }

    /**
     * A format is accepted only if the track can be initialized with its audio format.
     */
    @Override
    public final ConnectionResult2 checkFormat(FormatInfo formatInfo) {
        synchronized (trackLock) {
            if (track.initialize(formatInfo.audioFormat)) {
                return ConnectionResult2.CONNECTED_SUCCESS;
            }
        }
        return ConnectionResult2.CONNECTED_FAILED;
    }

    /**
     * Arrives at the gate on both paths; play is called only when the play state is not already 3.
     */
    @Override
    public MediaInfo onStart(CompletionGate gate) {
        synchronized (trackLock) {
            if (!track.initialized) {
                gate.arrive(this);
                return PlayResult.DEVICE_ERROR;
            }
            if (track.audioTrack.getPlayState() != 3) {
                track.audioTrack.play();
            }
        }
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    /**
     * When uninitialized, this method arrives at the gate itself; otherwise the gate goes to
     * super.onStop after stop is called for any play state other than 1.
     */
    @Override
    public MediaInfo onStop(CompletionGate gate) {
        synchronized (trackLock) {
            if (!track.initialized) {
                gate.arrive(this);
                return PlayResult.DEVICE_ERROR;
            }
            if (track.audioTrack.getPlayState() != 1) {
                track.audioTrack.stop();
            }
        }
        return super.onStop(gate);
    }

    /**
     * The meter's ticker is halted and its thread quit before the track is released, both ahead of
     * the superclass release.
     */
    @Override
    public final MediaInfo onRelease() {
        PlaybackMeter.Ticker ticker = meter.ticker;
        ticker.running = false;
        ticker.thread.quit();
        synchronized (trackLock) {
            track.release();
        }
        return super.onRelease();
    }

    /**
     * The sample rate is taken from the negotiated audio format and set before start, so the meter
     * runs at that rate.
     */
    @Override
    public void onStopped2() {
        int sampleRateHz = adapter.format.audioFormat.sampleRate;
        meter.sampleRate = sampleRateHz;
        meter.start();
    }

    @Override
    public void onReleased() {
    }

    /**
     * Logs the format only when idleTimeout is true, with count 0 and mode 100.
     */
    @Override
    public final void onFrameConsumed(FormatInfo format, boolean idleTimeout) {
        if (idleTimeout) {
            ParamsBuilder p = new ParamsBuilder(
                    StringDecoder.decode("aasydapimau_p_orl")
            );
            p.count = 0;
            p.mode = 100;
            p.put(StringDecoder.decode("ex0t"), String.valueOf(format));
            AppUtils.logParams(p.build());
        }
    }

    /**
     * Builds one PCM audio FormatInfo per format the track supports; an empty list of track
     * formats yields an empty vector.
     */
    @Override
    public final Vector<FormatInfo> getSupportedFormats() {
        Vector<FormatInfo> formatInfos = new Vector<>();
        for (AudioFormatInfo audioFormat : track.supportedFormats) {
            formatInfos.add(new FormatInfo(FormatInfo.MediaKind.AUDIO, FormatInfo.DataKind.PCM_DATA,
                    audioFormat, null));
        }
        return formatInfos;
    }

    @Override
    public void onAcquired() {
        // stop the meter's periodic sampling
        PlaybackMeter.Ticker ticker = meter.ticker;
        // Clearing running and then removing every callback (a null token matches all) stops
        // further periodic samples before the counters are read.
        ticker.running = false;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Both counters are read once and reported twice, as logged params and as a text line
        // under this node's name.
        long primaryCount = meter.primaryCount;
        long secondaryCount = meter.secondaryCount;
        ParamsBuilder p = new ParamsBuilder(
                StringDecoder.decode("ancdrae_rreuu__odtetsik")
        );
        p.count = 0;
        p.mode = 100;
        p.put(StringDecoder.decode("ex0t"), String.valueOf(primaryCount));
        p.put(StringDecoder.decode("ex1t"), String.valueOf(secondaryCount));
        AppUtils.logParams(p.build());

        StringBuilder builder = new StringBuilder();
        TextBuilders.appendValue("rdraorn,CteB:RbtelounSutpdoAkceikcuod", builder, primaryCount,
                ",ltB:couklaoot Ctn");
        String message = builder.append(secondaryCount).toString();
        AppLog.logInfo(name, message);
    }

}
