/*
 * Wraps a video encoder as a graph node with two pins. Rendered surface samples arriving on
 * renderOutput get a presentation time and are swapped into the encoder's input surface. Encoded
 * frames handed to submitFrame leave through bufferInput. Every codec operation is posted to the
 * codec's task thread and awaited, except the stop task in onStop. The shared status and aborted
 * flag, guarded by lock, let a failure or a stop end rendering. Calls must run in order: onPrepare
 * configures the codec and obtains its surface, then onStart, then pushToPin, which starts output
 * and releases frames held until then.
 */
package app.audio3;

import android.media.MediaFormat;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.state.StateMachine;
import app.api.Stream;
import app.codec.Encoder;
import app.codec.Sink;
import app.egl.config.EglConfigSnapshot;
import app.egl.surface.EglSurfaceController;
import app.egl.surface.EglSurfaceHolder;
import app.bufferpool.BufferPool;
import app.bufferpool.DirectBufferPool;
import app.format.AudioFormatInfo;
import app.core4.AppLog;
import app.media.Marker;
import app.media3.MediaFormatHolder;
import app.media3.SurfaceFormat;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import buffer.BufferInfo;
import filter.pin.SinkPin;
import app.state.FormatInfo;
import app.state.Pair2;
import app.state.PackedResult;
import StringDecoder.StringDecoder;
import app.task3.BlockingTask;
import app.task3.TaskGroup;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * The node's configuration, shared status and per-session state are kept in the fields below.
 */
public final class SurfaceEncoder extends MultiPinNode implements Sink, Stream {
    public final boolean keepAlive;
    public final RenderOutput renderOutput = new RenderOutput(this);
    public final BufferInput bufferInput = new BufferInput(this);
    public final Encoder codec = new Encoder(this);
    /**
     * Supplies the encoder's width (greenSize), height (redSize), bitrate and the other integer
     * settings used in onPrepare.
     */
    public final EglConfigSnapshot config;
    /**
     * The one format object attached to every buffer that queueBuffer delivers.
     */
    public final MediaFormatHolder timestamps = new MediaFormatHolder();
    /**
     * Guards aborted and status between processSample and onStop, so a frame is never swapped
     * after a stop has begun.
     */
    public final Object lock = new Object();
    /**
     * Copies of frames submitted before pushToPin set started; submitFrame replays them in arrival
     * order.
     */
    public final ArrayList<PendingFrame> pendingFrames = new ArrayList<>();
    /**
     * Set by pushToPin; each replayed pending frame is stamped with this offset plus its own
     * stored timestamp.
     */
    public final Timestamp timeOffset = new Timestamp(0L);
    public volatile boolean aborted;
    /**
     * Result of the last render or queue step; when its isKeyFrame() is false, processSample and
     * submitFrame return early without doing work.
     */
    public MediaInfo status;
    /**
     * Surface the render allocator hands out; set from the codec in onPrepare, replaced by
     * SurfaceAssigner and cleared by stopCodec.
     */
    public volatile Surface surface;
    public volatile boolean started = false;
    public volatile boolean stopRequested = false;

    public static final class BufferInput extends MultiPinNode.OutputPinBase {
        public final SurfaceEncoder owner;

        public BufferInput(SurfaceEncoder surfaceEncoder) {
            super(surfaceEncoder, 0);
            this.owner = surfaceEncoder;
        }

        @Override
        public final int getAlignment() {
            return 15;
        }

        @Override
        public final int getBufferCountFor(FormatInfo fmt) {
            // Product of the configured width and height times 3, shifted right once; for 640 by
            // 480 that is 921600 >> 1 = 460800.
            return (this.owner.config.greenSize * this.owner.config.redSize * 3) >> 1;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo fmt) {
            // Returns success at the first offered format whose major and sub type both match;
            // otherwise the result for the last mismatch seen, or CONNECTED_FAILED when there are
            // no formats.
            Iterator<FormatInfo> iterator = getFormats().iterator();
            ConnectionResult2 connectionResult = ConnectionResult2.CONNECTED_FAILED;
            while (iterator.hasNext()) {
                FormatInfo fi = iterator.next();
                if (fi.majorType != fmt.majorType) {
                    connectionResult = ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
                } else if (fi.subType != fmt.subType) {
                    connectionResult = ConnectionResult2.SUB_TYPE_NOT_MATCHED;
                } else {
                    return ConnectionResult2.CONNECTED_SUCCESS;
                }
            }
            return connectionResult;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            Vector<FormatInfo> fmts = new Vector<>();
            fmts.add(new FormatInfo(FormatInfo.MediaKind.VIDEO, FormatInfo.SubType.H264, new AudioFormatInfo(), null));
            return fmts;
        }
    }

    public static final class EncoderError extends PackedResult {
        /**
         * Each error packs its kind code, this class's registered type code and its own sub code
         * of 1, 2 or 3.
         */
        public static final EncoderError DEVICE_ERROR = new EncoderError(ErrorKind.DEVICE_ERROR, (short) 1);
        public static final EncoderError ALLOCATOR_ERROR = new EncoderError(ErrorKind.ALLOCATOR_ERROR, (short) 2);
        public static final EncoderError CODEC_ERROR = new EncoderError(ErrorKind.CODEC_ERROR, (short) 3);

        public EncoderError(ErrorKind kind, short subCode) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(SurfaceEncoder.class.getName()), subCode, (short) 0);
        }
    }

    /**
     * A frame's bytes copied into a direct buffer of exactly the frame's size, together with its
     * timestamp and key-frame flag.
     */
    public static final class PendingFrame implements Marker {
        public BufferInfo info;
        public ByteBuffer data;
        public final Timestamp timestamp = new Timestamp(0L);
        public boolean keyFrame = false;
    }

    public static final class RenderOutput extends MultiPinNode.InputPinBase {
        public final SurfaceEncoder owner;

        public RenderOutput(SurfaceEncoder surfaceEncoder) {
            super(surfaceEncoder, 0);
            this.owner = surfaceEncoder;
        }

        @Override
        public final int getAlignment() {
            return 10;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo fmt) {
            if (fmt.subType != FormatInfo.SubType.SURFACE_WINDOW) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            }
            // A format with no extra is refused because startSurfaceTask later casts that extra to
            // Pair2.
            return fmt.extra == null ? ConnectionResult2.FORMAT_TYPE_NOT_OFFER : ConnectionResult2.CONNECTED_SUCCESS;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            return null;
        }

        @Override
        public final CodecControl createAllocator(FormatInfo format) {
            BufferPool source = new RenderSurfaceSource();
            source.configure(format);
            return source;
        }

        @Override
        public final MediaInfo processSample(MediaBuffer buffer) {
            MediaInfo mediaInfo;
            try {
                // In preview state samples are accepted and dropped without encoding.
                if (this.owner.isIn(StateMachine.State.STATE_PREVIEW)) {
                    return ErrorKind.SUCCESS;
                }
                // After a failed step the stored status is returned for every later sample.
                if (!this.owner.status.isKeyFrame()) {
                    mediaInfo = this.owner.status;
                    return mediaInfo;
                }
                synchronized (this.owner.lock) {
                    if (!this.owner.aborted) {
                        EglSurfaceController surfaceCtrl = ((SurfaceFormat) buffer.getFormat()).pool;
                        // The buffer's presentation time is set on the EGL surface before the swap
                        // so the encoder receives it with the frame.
                        long presentationTime = buffer.getPresentationTime().nanos;
                        EglSurfaceHolder holder = surfaceCtrl.current;
                        EGLSurface eglSurface = holder.eglSurface;
                        EGLExt.eglPresentationTimeANDROID(holder.display.display, eglSurface, presentationTime);
                        // wait until the encoder is ready for the next input frame
                        while (!this.owner.aborted && !this.owner.codec.releaseInputSlot()) {
                            try {
                                Thread.sleep(1);
                            } catch (Exception e) {
                            }
                        }
                        // The swap result is stored in status, so a DEVICE_ERROR here stops all
                        // later rendering.
                        mediaInfo = surfaceCtrl.swapBuffers() ? ErrorKind.SUCCESS : EncoderError.DEVICE_ERROR;
                        this.owner.status = mediaInfo;
                        return mediaInfo;
                    }
                    // After onStop has set aborted, the sample is not rendered and the last status
                    // is returned.
                    mediaInfo = this.owner.status;
                }
            } finally {
                // The sample buffer is released on every path, including the early returns.
                buffer.release();
            }
            return mediaInfo;
        }

        public final class RenderSurfaceSource extends DirectBufferPool {

            @Override
            public final BufferPool.PooledBuffer createBuffer(int index, FormatInfo fmt) {
                SurfaceFormat config = new SurfaceFormat();
                config.surface = RenderOutput.this.owner.surface;
                return new DirectBufferPool.DirectBuffer(this, fmt, index, config);
            }

            @Override
            public final MediaBuffer get() {
                // The surface and size fields are reapplied on every get because surface can be
                // changed after the buffer was first created.
                MediaBuffer buffer = super.get();
                if (buffer != null) {
                    SurfaceFormat fmt = (SurfaceFormat) buffer.getFormat();
                    fmt.surface = RenderOutput.this.owner.surface;
                    fmt.rotation = RenderOutput.this.owner.config.greenSize;
                    fmt.flags = RenderOutput.this.owner.config.redSize;
                }
                return buffer;
            }
        }
    }

    public static final class StopTask extends TaskGroup.ActionMember {
        public Boolean result = Boolean.TRUE;
        public final SurfaceEncoder owner;

        public StopTask(SurfaceEncoder owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinecAetk");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void perform() {
            // A stop is performed only when keepAlive is false and a stop was requested; otherwise
            // the task reports TRUE.
            if (this.owner.keepAlive || !this.owner.stopRequested) {
                this.result = Boolean.TRUE;
            } else {
                this.result = this.owner.stopCodec();
            }
        }
    }

    public static final class SurfaceAssigner implements NamedTask, Marker {
        public Surface surface;
        public final SurfaceEncoder owner;

        public SurfaceAssigner(SurfaceEncoder surfaceEncoder) {
            this.surface = null;
            this.owner = surfaceEncoder;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("BUrinuopccSleoagtetafcikAdn");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            // Publishes the new surface through the volatile field so later render buffers pick it
            // up.
            this.owner.surface = this.surface;
        }
    }

    public SurfaceEncoder(String tag, EglConfigSnapshot config) {
        super(tag);
        this.config = config;
        // keepAlive is final and true here, so StopTask never calls stopCodec for nodes built by
        // this constructor.
        this.keepAlive = true;
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> result = new Vector<>();
        result.add(this.renderOutput);
        return result;
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> result = new Vector<>();
        result.add(this.bufferInput);
        return result;
    }

    @Override
    public final MediaInfo onPrepare() {
        if (!ErrorKind.SUCCESS.isKeyFrame()) {
            return ErrorKind.SUCCESS;
        }
        MediaInfo result;
        this.pendingFrames.clear();
        this.started = false;
        this.timeOffset.nanos = 0;
        this.stopRequested = false;
        this.aborted = false;
        this.status = ErrorKind.SUCCESS;
        MediaFormat format = MediaFormat.createVideoFormat(StringDecoder.decode("vciea/dvo"), this.config.greenSize, this.config.redSize);
        format.setInteger(StringDecoder.decode("cr-olrotafom"), 2130708361);
        format.setInteger(StringDecoder.decode("bitrate"), this.config.blueSize);
        format.setInteger(StringDecoder.decode("ftaea-errm"), this.config.alphaSize);
        format.setInteger(StringDecoder.decode("ii-taae-envrfrml"), this.config.depthSize);
        int i = this.config.sampleCount;
        // The mode value is set only for 0, 1 or 2; any other sampleCount leaves that key unset.
        if (i == 0 || i == 1 || i == 2) {
            format.setInteger(StringDecoder.decode("bmtrta-edeio"), this.config.sampleCount);
        }
        // The codec thread must be started before tasks are posted to it.
        this.codec.tag.start();
        this.codec.format = format;
        Encoder.ConfigureTask task = new Encoder.ConfigureTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        if (task.result) {
            // The codec's input surface becomes the surface that rendered samples draw into.
            this.surface = this.codec.inputSurface;
            return ErrorKind.SUCCESS;
        }
        result = EncoderError.CODEC_ERROR;
        return result;
    }

    @Override
    public final MediaInfo onStart(CompletionGate latch) {
        Encoder.Task2 task = new Encoder.StartTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        // The codec is started and awaited before the base class starts the pins, so no sample
        // reaches it unstarted.
        return super.onStart(latch);
    }

    @Override
    public final MediaInfo onStop(CompletionGate latch) {
        MediaInfo result;
        synchronized (this.lock) {
            // Setting aborted under the lock makes any later processSample skip rendering, and a
            // render already holding the lock finishes first.
            this.aborted = true;
            // Clears the published surface through SurfaceAssigner before the codec is stopped.
            startSurfaceTask();
            if (this.status.isKeyFrame()) {
                stopAllPins();
                this.codec.stopping = true;
                Runnable task = new Encoder.StopTask(this.codec, latch);
                // The stop task is posted with the latch and not awaited; success is returned at
                // once.
                this.codec.tag.post(task);
                result = ErrorKind.SUCCESS;
            } else {
                result = super.onStop(latch);
            }
        }
        return result;
    }

    @Override
    public final MediaInfo onRelease() {
        if (!ErrorKind.SUCCESS.isKeyFrame()) {
            return ErrorKind.SUCCESS;
        }
        // The task is awaited before quit so the task thread still runs it.
        Encoder.Task2 task = new Encoder.ReleaseSurfaceTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        this.codec.tag.quit();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final boolean pushToPin(int streamId, Timestamp timestamp) {
        // Marks the encoder started so submitFrame stops buffering, and records the time offset
        // for replayed frames before draining.
        this.started = true;
        this.timeOffset.nanos = timestamp.nanos;
        Encoder.DrainTask task = new Encoder.DrainTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        return Boolean.valueOf(task.drained).booleanValue();
    }

    @Override
    public final boolean flushPin(int streamId) {
        // Once a stop has been requested, flushing the pin stops the codec instead of flushing.
        if (this.stopRequested) {
            return stopCodec();
        }
        return super.flushPin(streamId);
    }

    @Override
    public final boolean prepareSink(int inputId) {
        AppLog.i(StringDecoder.decode("AiuceceEcMSdronodenasrsfyoCeorsaecdPc"), StringDecoder.decode("rnaEmOerfevdtceSie"));
        // Posts an end-of-stream task to the codec thread and returns whether it reported done.
        Encoder.EndOfStreamTask task = new Encoder.EndOfStreamTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        return Boolean.valueOf(task.done).booleanValue();
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp startTime) {
        return new StopTask(this);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Pin getTrack(int streamId) {
        // Stream ids match getCount: 0 is the render input, 1 is the encoded output, and any other
        // id gives null.
        if (streamId == 0) {
            return this.renderOutput;
        }
        if (streamId == 1) {
            return this.bufferInput;
        }
        return null;
    }

    public final MediaInfo queueBuffer(ByteBuffer src, BufferInfo info, int offset, int size, Timestamp timestamp, boolean keyFrame) {
        CodecControl allocator = this.bufferInput.allocator;
        MediaInfo result = ErrorKind.SUCCESS;
        MediaBuffer returned = allocator.get();
        // No free buffer is an error only while the allocator runs; after it stops the frame is
        // dropped and success is returned.
        if (returned == null) {
            return allocator.isRunning() ? EncoderError.ALLOCATOR_ERROR : ErrorKind.SUCCESS;
        }
        ((Buffer) src).position(offset);
        ((Buffer) src).limit(offset + size);
        ((Buffer) returned.getBuffer()).rewind();
        ((Buffer) returned.getBuffer()).limit(returned.getBuffer().capacity());
        returned.getBuffer().put(src);
        returned.setPresentationTime(timestamp);
        returned.setFlags(size);
        returned.setOutput(info);
        returned.setFormat(this.timestamps);
        // Empty buffers are not delivered, but the key-frame step below still runs.
        if (returned.getSize() > 0) {
            result = ((SinkPin) this.bufferInput.connectedPin).deliverSample(returned);
            if (result.isKeyFrame()) {
                // keep going
            } else {
                return result;
            }
        }
        if (keyFrame) {
            this.bufferInput.canRead();
        }
        return result;
    }

    public final void submitFrame(ByteBuffer data, BufferInfo info, int offset, int size, Timestamp timestamp, boolean keyFrame) {
        // After a failed queue, all later frames are ignored.
        if (!this.status.isKeyFrame()) {
            return;
        }
        if (this.started) {
            Timestamp sampleTimestamp;
            // Held frames are queued before the current one so output order matches arrival order,
            // stopping at the first failure.
            if (!this.pendingFrames.isEmpty()) {
                sampleTimestamp = new Timestamp(0L);
                do {
                    sampleTimestamp.nanos = this.timeOffset.nanos;
                    PendingFrame pending = this.pendingFrames.remove(0);
                    sampleTimestamp.add(pending.timestamp);
                    // Replayed frames use offset 0 and their full capacity, since each copy holds
                    // exactly one frame.
                    this.status = queueBuffer(pending.data, pending.info, 0, pending.data.capacity(), sampleTimestamp, pending.keyFrame);
                    if (!this.status.isKeyFrame()) {
                        return;
                    }
                } while (!this.pendingFrames.isEmpty());
            }
            // Unlike replayed frames, the current frame keeps its timestamp as given, with no
            // offset added.
            this.status = queueBuffer(data, info, offset, size, timestamp, keyFrame);
            return;
        }
        // keep a copy of the frame until the encoder has started
        PendingFrame pendingFrame = new PendingFrame();
        // The copy moves data's position and limit to the frame window, so the caller's buffer is
        // left in that state.
        pendingFrame.data = ByteBuffer.allocateDirect(size);
        ((Buffer) data).rewind();
        ((Buffer) data).position(offset);
        ((Buffer) data).limit(offset + size);
        ((Buffer) pendingFrame.data).rewind();
        pendingFrame.data.put(data);
        pendingFrame.timestamp.nanos = timestamp.nanos;
        pendingFrame.keyFrame = keyFrame;
        pendingFrame.info = info;
        this.pendingFrames.add(pendingFrame);
    }

    public final boolean stopCodec() {
        // Clearing the surface stops the render allocator from handing out the old codec surface
        // during the restart.
        this.surface = null;
        Encoder.ReleaseTask task = new Encoder.ReleaseTask(this.codec);
        this.codec.tag.post(task);
        task.awaitCompletion();
        boolean result = task.result;
        // Restart runs only after a successful release; the first failure is returned.
        if (result) {
            Encoder.RestartTask restartTask = new Encoder.RestartTask(this.codec);
            this.codec.tag.post(restartTask);
            restartTask.awaitCompletion();
            result = restartTask.result;
        }
        return result;
    }

    public final void startSurfaceTask() {
        // Relies on the render pin's connected format carrying a Pair2 extra, which
        // RenderOutput.checkMediaType requires before connecting.
        Pair2 pair = (Pair2) this.renderOutput.format.extra;
        BlockingTask task = new BlockingTask(StringDecoder.decode("BUrinuopccSleoagtetafcikAdn"), pair.source, new SurfaceAssigner(this), true);
        ((SurfaceAssigner) task.wrapper.task).surface = null;
        task.run();
    }
}
