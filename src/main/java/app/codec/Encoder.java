/*
 * Runs a MediaCodec encoder in callback mode that takes frames through an input Surface and hands
 * each encoded output buffer to a SurfaceEncoder sink. Lifecycle steps are packaged as Task2
 * runnables whose run() counts down a latch in a finally block, so a caller can post one to
 * another thread and block in awaitCompletion; StopTask reports to a CompletionGate instead.
 * configureCodec builds the codec and surface, stopCodec stops it under outputLock, and
 * ReleaseTask followed by RestartTask swaps in a fresh codec. The stopping, started, suspended and
 * errored flags are volatile because tasks set them while codec callbacks read them.
 */
package app.codec;

import StringDecoder.StringDecoder;

import app.audio3.SurfaceEncoder;
import app.device.util.AppUtils;
import app.media.Marker;
import app.media.Flags;
import app.state.HandlerThread2;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

/**
 * Surface-input encoder driven by MediaCodec callbacks, with blocking lifecycle tasks.
 */
public final class Encoder extends MediaCodec.Callback implements Marker {

    /**
     * Starts the codec and sets started only on success, so ReleaseTask and RestartTask skip stop
     * and start for a codec that never started.
     */
    public static final class StartTask extends Task2 {
        public final Encoder encoder;

        public StartTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            try {
                encoder.codec.start();
            } catch (Exception e) {
                String logTag = AppUtils.formatTag(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"));
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter, true);
                e.printStackTrace(printWriter);
                printWriter.flush();
                stringWriter.flush();
                Log.e(logTag, stringWriter.toString());
                // Returning here leaves started false, and the stack trace is logged as one
                // string.
                return;
            }
            encoder.started = true;
        }
    }

    /**
     * Stops a started codec, then under outputLock sets stopping so concurrent output callbacks
     * drop their buffers, releases surface and codec, and builds a new one; result is
     * configureCodec's outcome, and stopping stays true until RestartTask clears it.
     */
    public static final class ReleaseTask extends Task2 {
        public boolean result = false;
        public final Encoder encoder;

        public ReleaseTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            if (encoder.started) {
                stopCodec(encoder);
            }
            synchronized (encoder.outputLock) {
                encoder.stopping = true;
                encoder.inputSurface.release();
                encoder.codec.release();
                encoder.codec = null;
                encoder.inputSurface = null;
                result = configureCodec(encoder);
            }
        }
    }

    /**
     * drained holds the boolean returned when the sink's bufferInput writes into timestamp.
     */
    public static final class DrainTask extends Task2 {
        public final Timestamp timestamp = new Timestamp(0L);
        public boolean drained = false;
        public final Encoder encoder;

        public DrainTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            drained = ((SurfaceEncoder) encoder.sink).bufferInput.writeTo(timestamp);
        }
    }

    /**
     * Starts the codec only when started is set, points the sink's surface at the new input
     * surface, and resumes with the pinned id only when keepAlive is set; otherwise result is
     * true.
     */
    public static final class RestartTask extends Task2 {
        public boolean result = false;
        public final Encoder encoder;

        public RestartTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            if (encoder.started) {
                encoder.codec.start();
            }
            SurfaceEncoder se = (SurfaceEncoder) encoder.sink;
            se.surface = se.codec.inputSurface;
            result = !se.keepAlive ? true : se.resume(se.bufferInput.pinId);
            // Cleared last so output callbacks deliver again only after the sink is rewired to the
            // new surface.
            encoder.stopping = false;
        }
    }

    /**
     * End of input is signalled only when not suspended, but done is set in both cases.
     */
    public static final class EndOfStreamTask extends Task2 {
        public boolean done = false;
        public final Encoder encoder;

        public EndOfStreamTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            if (!encoder.suspended) {
                encoder.codec.signalEndOfInputStream();
            }
            done = true;
        }
    }

    /**
     * Releases surface and codec without stopping or reconfiguring; both fields end up null, so
     * configureCodec must run again before any task touches codec.
     */
    public static final class ReleaseSurfaceTask extends Task2 {
        public final Encoder encoder;

        public ReleaseSurfaceTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            Encoder encoder = this.encoder;
            encoder.inputSurface.release();
            encoder.codec.release();
            encoder.codec = null;
            encoder.inputSurface = null;
        }
    }

    /**
     * result starts true; an exception sets it false and leaves suspended unchanged.
     */
    public static final class ConfigureTask extends Task2 {
        public Boolean result = true;
        public final Encoder encoder;

        public ConfigureTask(Encoder encoder) {
            this.encoder = encoder;
        }

        @Override
        public final void execute() {
            try {
                result = configureCodec(encoder);
                encoder.suspended = false;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }
    }

    /**
     * arrive runs in finally so the gate learns of completion even if stop throws.
     */
    public static final class StopTask implements Runnable, Marker {
        public final Encoder encoder;
        public final CompletionGate gate;

        public StopTask(Encoder encoder, CompletionGate gate) {
            this.encoder = encoder;
            this.gate = gate;
        }

        @Override
        public final void run() {
            final CompletionGate g = gate;
            try {
                stopCodec(encoder);
            } finally {
                g.arrive(this);
            }
        }
    }

    /**
     * The latch has count one, so each task instance signals completion once.
     */
    public abstract static class Task2 implements Runnable, Marker {
        public final CountDownLatch latch = new CountDownLatch(1);

        public abstract void execute();

        @Override
        public final void run() {
            final CountDownLatch latch1 = this.latch;
            try {
                execute();
            } finally {
                latch1.countDown();
            }
        }

        /**
         * An interrupt is caught and printed, so this can return before execute has finished.
         */
        public final void awaitCompletion() {
            try {
                latch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so the probed buffer count is shared by every Encoder; zero means not yet probed,
     * and Integer.MAX_VALUE means the probe found none.
     */
    public static int inputBufferCount = 0;
    public final HandlerThread2 tag = new HandlerThread2(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"));
    public final Sink sink;
    public final Timestamp clock = new Timestamp(0L);
    public final Object outputLock = new Object();
    public final Object inputLock = new Object();
    public MediaCodec codec = null;
    public MediaFormat format;
    public Surface inputSurface = null;
    public volatile boolean stopping = false;
    public volatile boolean started = false;
    public volatile boolean suspended = false;
    public volatile boolean errored = false;
    public int pendingOutputs = 0;

    /**
     * Takes one slot if any are left and returns false at zero; the count is seeded from
     * inputBufferCount and refilled by each output buffer. With 4 slots and no outputs, the fifth
     * call returns false until a callback arrives.
     */
    public final boolean releaseInputSlot() {
        synchronized (inputLock) {
            if (pendingOutputs > 0) {
                pendingOutputs--;
                return true;
            }
            return false;
        }
    }

    public Encoder(Sink sink) {
        this.sink = sink;
    }

    /**
     * Left empty because input arrives through the Surface, not input buffers.
     */
    @Override
	public final void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
    }

    @Override
	public final void onError(MediaCodec mediaCodec, MediaCodec.CodecException codecException) {
        // errored makes stopCodec skip stop(); configureCodec resets it.
        this.errored = true;
        codecException.printStackTrace();
        AppUtils.logError(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"), codecException.toString());
    }

    /**
     * Holding outputLock keeps stop from running while an output buffer is being passed to the
     * sink.
     */
    public static void stopCodec(Encoder encoder) {
        synchronized (encoder.outputLock) {
            if (!encoder.errored) {
                encoder.codec.stop();
            }
        }
    }

    /**
     * Probes the input buffer count once, then creates, configures and wires up the working codec
     * and input surface; returns false if that second part throws.
     */
    public static boolean configureCodec(Encoder encoder) {
        // Probe the input buffer count once, using a flexible YUV 420 configuration
        if (inputBufferCount <= 0) {
            // The original value is saved so the finally block restores it even when the probe
            // fails.
            int saved = encoder.format.getInteger(StringDecoder.decode("cr-olrotafom"));
            try {
                encoder.format.setInteger(StringDecoder.decode("cr-olrotafom"), 2135033992);
                encoder.codec = MediaCodec.createEncoderByType(encoder.format.getString(StringDecoder.decode("miem")));
                MediaCodecInfo.CodecCapabilities caps = encoder.codec.getCodecInfo().getCapabilitiesForType(encoder.format.getString(StringDecoder.decode("miem")));
                int i1 = 0;
                while (true) {
                    int[] iArr = caps.colorFormats;
                    if (i1 >= iArr.length) {
                        break;
                    }
                    // surface color format
                    if (iArr[i1] != 2130708361) {
                        i1++;
                    } else {
                        // The probe runs only if the capabilities list the surface format;
                        // otherwise the count stays 0 and becomes Integer.MAX_VALUE below.
                        encoder.codec.configure(encoder.format, null, null, 1);
                        encoder.codec.start();
                        inputBufferCount = encoder.codec.getInputBuffers().length;
                        encoder.codec.stop();
                        break;
                    }
                }
                // Integer.MAX_VALUE stops later probes and makes releaseInputSlot refuse
                // practically never.
                if (inputBufferCount == 0) {
                    inputBufferCount = Integer.MAX_VALUE;
                }
                // The probe codec is thrown away; the working codec is created below.
                encoder.codec.release();
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"), StringDecoder.decode("qIfIreuod pueyfeuueMCrBrtorrNnnxef= ta ") + e.getMessage() + StringDecoder.decode(", ifg oc=n ") + encoder.format);
                // On failure inputBufferCount stays 0, so the next call probes again.
                if (encoder.codec != null) {
                    encoder.codec.release();
                    encoder.codec = null;
                }
            } finally {
                encoder.format.setInteger(StringDecoder.decode("cr-olrotafom"), saved);
            }
        }
        try {
            encoder.codec = MediaCodec.createEncoderByType(encoder.format.getString(StringDecoder.decode("miem")));
            // MediaCodec requires setCallback before configure for callback mode.
            encoder.codec.setCallback(encoder);
            encoder.codec.configure(encoder.format, null, null, 1);
            // createInputSurface has to come after configure and before start.
            encoder.inputSurface = encoder.codec.createInputSurface();
            encoder.errored = false;
            // Refills the slot counter, e.g. 4 after probing a codec with 4 input buffers.
            encoder.pendingOutputs = inputBufferCount;
            AppUtils.logInfo(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"), StringDecoder.decode("rMeseceictsaudsdaereoecCc "));
            return true;
        } catch (Exception e1) {
            e1.printStackTrace();
            AppUtils.logError(StringDecoder.decode("AiucceEncodayrsfendareMoecCdS"), StringDecoder.decode("rMe td=eeroeCc erraicoaerd ") + e1.getMessage() + StringDecoder.decode(", ifg oc=n ") + encoder.format);
            return false;
        }
    }

    @Override
	public final void onOutputBufferAvailable(MediaCodec mediaCodec, int i, MediaCodec.BufferInfo bufferInfo) {
        synchronized (this.inputLock) {
            // The cap keeps the count from overflowing when the probe fell back to
            // Integer.MAX_VALUE.
            if (this.pendingOutputs < Integer.MAX_VALUE) {
                this.pendingOutputs++;
            }
        }
        synchronized (this.outputLock) {
            try {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(i);
                // These early returns still release the buffer in the finally block, so dropped
                // frames do not starve the codec.
                if (this.stopping) {
                    return;
                }
                if (this.suspended) {
                    return;
                }
                // The same Timestamp instance is overwritten for each frame before it is passed to
                // the sink.
                this.clock.setMicros(bufferInfo.presentationTimeUs);
                ((SurfaceEncoder) this.sink).submitFrame(outputBuffer, Flags.fromFlags(bufferInfo.flags), bufferInfo.offset, bufferInfo.size, this.clock, (bufferInfo.flags & 4) == 4);
            } finally {
                // Every buffer goes back to the codec, or it would run out of output buffers.
                mediaCodec.releaseOutputBuffer(i, false);
            }
        }
    }

    @Override
	public final void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        SurfaceEncoder surfaceEncoder = (SurfaceEncoder) this.sink;
        // Sets stopRequested on the sink and fills a missing key from the sink config's alphaSize
        // before storing the format.
        surfaceEncoder.stopRequested = true;
        if (!mediaFormat.containsKey(StringDecoder.decode("ftaea-errm"))) {
            mediaFormat.setInteger(StringDecoder.decode("ftaea-errm"), surfaceEncoder.config.alphaSize);
        }
        surfaceEncoder.timestamps.format = mediaFormat;
    }
}
