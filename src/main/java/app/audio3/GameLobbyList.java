/*
 * Decodes compressed video with a platform decoder onto a GL external texture and hands each
 * decoded picture downstream as a buffer that carries the texture's transform, acting as a two-pin
 * node of a media graph. Input samples are wrapped in pooled FrameBuffer items in pendingFrames
 * for the decoder thread. Decoded frames come back through onFrame as pooled Frame items in
 * queuedFrames. FrameDispatcher, posted to the GL looper, asks the decoder to release the head
 * frame to the surface, and onFrameAvailable then latches the image and delivers that frame.
 * state3 and inputRequested carry failures back to the graph listener, and onPrepare must precede
 * onStart, which creates the texture and configures the decoder.
 */
package app.audio3;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.api.Stream;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import app.bufferpool.BufferPool;
import app.bufferpool.RefCountedBufferPool;
import app.codec.decoder.FrameConsumer;
import app.codec.decoder.VideoDecoder;
import app.device.util.AppUtils;
import app.gl.core.GlUtil;
import gl.egl.EglManager;
import gl.egl.GlThread;
import app.gl.filter.CacheManager;
import app.graph.GraphController;
import app.media.Marker;
import app.media3.TransformHolder;
import render.surface.ExternalTexture;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.state.FormatMatcher;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.stats.FrameStats;
import app.task3.BlockingTask;
import filter.pin.SinkPin;
import app.task3.ObjectPool;
import app.task3.TaskGroup;
import app.format.AudioFormatInfo;
import StringDecoder.StringDecoder;

public class GameLobbyList extends MultiPinNode implements FrameConsumer, SurfaceTexture.OnFrameAvailableListener, Stream {
    /**
     * EGL setup that onPrepare attaches the renderer to; attach failure makes onPrepare return
     * DEVICE.
     */
    public final EglManager eglConfig;
    public final GlThread renderer;
    public final HandlerThread2 looper;
    public final FrameInput inputPort;
    public final FrameOutput outputPort;
    public final VideoDecoder codecWrapper;
    public final ExternalTexture textureHolder;
    /**
     * Runs TextureCreator with the looper; onStart runs it and reads its Boolean result, which is
     * false when no valid Surface could be made.
     */
    public final BlockingTask readyCheck;
    /**
     * Supplies Frame items through FrameFactory; queuedFrames holds decoded frames in output
     * order, bounded to 50 entries.
     */
    public final ObjectPool framePool;
    public final ArrayBlockingQueue<Frame> queuedFrames;
    /**
     * Supplies FrameBuffer items through BufferFactory; pendingFrames holds the wrapped input
     * samples, bounded to 11 entries.
     */
    public final ObjectPool bufferPool;
    public final ArrayBlockingQueue<FrameBuffer> pendingFrames;
    /**
     * One FrameDispatcher instance is reused for every post and inline run instead of creating a
     * task per frame.
     */
    public final FrameDispatcher drainTask;
    /**
     * Presentation time of the last decoded frame or of the last queueTimestamp call; onFrame uses
     * it as the base for each frame's delta.
     */
    public final Timestamp timestamp;
    public final FrameConsumer.FrameState frameInfo;
    public final StartTask startTask;
    /**
     * Filled by FrameInput.checkMediaType and read by FrameOutput.getFormats and
     * SampleFactory.createBuffer; both stay 0 until a format has been checked.
     */
    public int frameWidth;
    public int frameHeight;
    /**
     * While isKeyFrame() holds, samples are accepted and decoded frames are queued; setState keeps
     * the first value for which it fails until onPrepare resets it to SUCCESS.
     */
    public MediaInfo state3;
    /**
     * Guards inputRequested; prepareSink, flushPin and setState all touch that flag only inside
     * this monitor.
     */
    public final Object lock;
    /**
     * Set by prepareSink and cleared by flushPin; setState reports a failing state to the listener
     * only while it is true.
     */
    public boolean inputRequested;
    /**
     * Time per frame at the frame-rate cap, set by the transcoder (MediaPipeline) before it
     * connects the decoder; null until then. Nothing in the tree reads it yet.
     */
    public Timestamp frameInterval;

    /**
     * Logs, then reports DEVICE_ALT to the listener when the output port cannot read; called for
     * end-of-stream marker frames and by EndOfStreamTask when nothing is queued.
     */
    public static void notifyEnd(GameLobbyList lobby) {
        AppUtils.logInfo(
                StringDecoder.decode("AeProonooescyrdcsesiedVcD"),
                StringDecoder.decode("dnaEmOirfredtleSve")
        );
        if (!lobby.outputPort.canRead()) {
            ((GraphController) lobby.listener).notifyAction(TextureError.DEVICE_ALT);
        }
    }

    @Override
    public final void onStarted() {
        // Samples queued before the start are only fed once the feeder is posted, so this kick is
        // needed whenever a codec already exists.
        if (codecWrapper.codec != null) {
            codecWrapper.thread.post(codecWrapper.inputFeeder);
        }
    }

    @Override
    public final MediaInfo onRelease() {
        HandlerThread2 decoderThread = codecWrapper.thread;
        // Waiting on the latch means the codec release has finished before quit is called on its
        // thread.
        if (codecWrapper.codec != null) {
            VideoDecoder.DecoderTask release = new VideoDecoder.ReleaseOnlyTask(codecWrapper);
            decoderThread.post(release);
            release.awaitLatch();
        }
        decoderThread.quit();
        // Texture release is posted to the GL looper without waiting, and the renderer is detached
        // right after.
        ReleaseTask releaser = new ReleaseTask(GameLobbyList.this);
        looper.post(releaser);
        renderer.detach();
        return ErrorKind.SUCCESS;
    }

    public static final class ReleaseTask implements NamedTask, Marker {
        public final GameLobbyList lobby;

        public ReleaseTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("RgeAaocEelieltsn");
        }

        @Override
        public final void run() {
            lobby.renderer.isReady();
            lobby.textureHolder.release();
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        // The texture and decoder are set up only when no surface exists yet; later starts go
        // straight to super.onStart.
        if (textureHolder.surfaceTexture == null) {
            // The allocator buffer is held for the whole setup and released in finally whatever
            // the outcome; with no buffer the start fails with CODEC without creating anything.
            MediaBuffer temp = outputPort.allocator.get();
            if (temp != null) {
                boolean configured = false;
                try {
                    boolean loadSuccess;
                    readyCheck.run();
                    // A false result skips decoder configuration, so the start ends with CODEC.
                    loadSuccess = (Boolean) readyCheck.getResult();
                    if (loadSuccess) {
                        MediaFormat actualFormat = (MediaFormat) inputPort.format.extraData;
                        // The key is overwritten on the input pin's own MediaFormat object, so the
                        // change is seen by every later reader of that format, including flushPin
                        // through pendingFormat.
                        if (actualFormat.containsKey(StringDecoder.decode("r-oetegnodeatris"))) {
                            actualFormat.setInteger(StringDecoder.decode("r-oetegnodeatris"), 0);
                        }
                        // The decoder renders into the texture's Surface; pendingFormat is kept so
                        // flushPin can configure again with the same format, and formatReady is
                        // cleared here, since flushPin only restarts while it is true.
                        codecWrapper.outputSurface = textureHolder.surface;
                        codecWrapper.pendingFormat = actualFormat;
                        codecWrapper.formatReady = false;
                        VideoDecoder.ConfigureTask configure = new VideoDecoder.ConfigureTask(codecWrapper, actualFormat, false);
                        codecWrapper.thread.post(configure);
                        // Success is judged only by the decoder having an output format once the
                        // configure task has finished.
                        configure.awaitLatch();
                        if (codecWrapper.outputFormat != null) {
                            configured = true;
                        } else {
                            AppUtils.logError(name, StringDecoder.decode("Pered Dre:orreracen\\ po") + actualFormat.toString());
                        }
                    }
                } finally {
                    temp.release();
                }
                if (configured) {
                    return super.onStart(gate);
                }
            }
            // On any failure this node arrives at the gate itself, because super.onStart is not
            // reached.
            gate.arrive(this);
            return TextureError.CODEC;
        } else {
            return super.onStart(gate);
        }
    }

    @Override
    public MediaInfo onPrepare() {
        // On failure state3 and frameInfo are left as they were.
        if (!renderer.attach(eglConfig)) {
            return TextureError.DEVICE;
        }
        // Resetting to SUCCESS clears a failure kept from an earlier run, so setState can record
        // new ones.
        state3 = ErrorKind.SUCCESS;
        frameInfo.valid = false;
        frameInfo.keyFrame = false;
        frameInfo.size = 0;
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        // Pending inputs are discarded and queued frames drained before the pins stop; the gate
        // arrival is done at once with codecWrapper when there is no codec, otherwise it is handed
        // to the decoder's release task.
        releaseInputs();
        postSync(false);
        stopAllPins();
        if (codecWrapper.codec == null) {
            gate.arrive(codecWrapper);
        } else {
            VideoDecoder.ReleaseTask stop = new VideoDecoder.ReleaseTask(codecWrapper, gate);
            codecWrapper.thread.post(stop);
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> inputs = new Vector<>();
        inputs.add(inputPort);
        return inputs;
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> outputs = new Vector<>();
        outputs.add(outputPort);
        return outputs;
    }

    @Override
    public final int getCount() {
        // Matches getTrack: index 0 is the input pin, 1 the output pin, and any other index, such
        // as 2, yields null.
        return 2;
    }

    @Override
    public final Pin getTrack(int number) {
        if (number == 0) return inputPort;
        else if (1 == number) {
            return outputPort;
        }
        return null;
    }

    @Override
    public final boolean flushPin(int number) {
        // Clearing the flag first means failures seen while flushing are not reported to the
        // listener.
        synchronized(lock) {
            inputRequested = false;
        }
        releaseInputs();
        postSync(false);
        boolean result = true;
        // Only a configured codec is stopped and configured again with its saved format, passing
        // true where onStart passes false; with no codec, or before formatReady, the result stays
        // true.
        if (codecWrapper.codec != null && codecWrapper.formatReady) {
            VideoDecoder.DecoderTask flush = new VideoDecoder.StopTask(codecWrapper);
            codecWrapper.thread.post(flush);
            flush.awaitLatch();
            MediaFormat format = codecWrapper.pendingFormat;
            VideoDecoder.ConfigureTask reconfigure = new VideoDecoder.ConfigureTask(codecWrapper, format, true);
            codecWrapper.thread.post(reconfigure);
            reconfigure.awaitLatch();
            result = reconfigure.success;
        }
        return result;
    }

    @Override
    public final boolean pushToPin(int number, Timestamp timestamp) {
        // Blocks the caller until the decoder thread has run the render task, and returns whether
        // it rendered.
        VideoDecoder.RenderTask push = new VideoDecoder.RenderTask(codecWrapper, timestamp);
        codecWrapper.thread.post(push);
        push.awaitLatch();
        return push.rendered;
    }

    @Override
    public final boolean prepareSink(int number) {
        synchronized(lock) {
            // While state3 fails isKeyFrame() nothing is queued and false is returned.
            if (state3.isKeyFrame()) {
                AppUtils.logInfo(
                        StringDecoder.decode("AeProonooescyrdcsesiedVcD"),
                        StringDecoder.decode("rnai een OwuE efte:emcidegrtauviQS=") +
                                queuedFrames.size() +
                                StringDecoder.decode(",rrdd eadmn tOocES =fee") +
                                codecWrapper.endOfStream.get()
                );
                inputRequested = true;
            } else {
                return false;
            }
        }
        // flagged is set after acquire because onAcquire clears it; with no source, copyFrame then
        // reports size 0 and keyFrame true for this buffer.
        FrameBuffer pendingFrame = (FrameBuffer) bufferPool.acquire();
        pendingFrame.flagged = true;
        pendingFrames.offer(pendingFrame);
        if (codecWrapper.codec != null) {
            codecWrapper.thread.post(codecWrapper.inputFeeder);
        }
        return true;
    }

    @Override
    public final void flush() {
    }

    /**
     * Each drained buffer's recycle releases the sample it wraps before the buffer returns to the
     * pool; an empty queue leaves only the resetAll.
     */
    public final void releaseInputs() {
        bufferPool.resetAll();
        FrameBuffer frame;
        while (true) {
            frame = pendingFrames.poll();
            if (frame == null) {
                break;
            } else {
                frame.recycle();
                bufferPool.release(frame);
            }
        }
    }

    public final void postSync(boolean syncCall) {
        // The frame pool reset runs on the caller's thread; syncCall true runs the drain right
        // here, as SyncDrainTask and TeardownTask do, while false posts it to the looper.
        framePool.resetAll();
        DrainTask drainer = new DrainTask(GameLobbyList.this);
        if (syncCall) {
            drainer.run();
        } else {
            this.looper.post(drainer);
        }
    }

    /**
     * The first failing state sticks: with state3 SUCCESS, setState(ALLOCATOR) stores ALLOCATOR,
     * and a later setState(SUCCESS) returns at the first check and leaves ALLOCATOR in place.
     */
    public final synchronized void setState(MediaInfo inputState) {
        if (!state3.isKeyFrame()) return;
        state3 = inputState;
        synchronized(lock) {
            // Only a failing state reaches the listener, and only after prepareSink has set
            // inputRequested.
            if (inputState.isKeyFrame() || !inputRequested) return;
            ((GraphController) listener).notifyAction(inputState);
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surface) {
        SurfaceTexture surfaceTexture = textureHolder.surfaceTexture;
        if (surfaceTexture != null) {
            // Latching the newest image into the texture and waiting on glFinish before delivery
            // means the consumer sees a complete picture; with no surface texture nothing is
            // latched.
            surfaceTexture.updateTexImage();
            GLES20.glFinish();
        }
        Frame frame;
        frame = queuedFrames.poll();
        // An image with no queued Frame is latched but not delivered.
        if (frame == null) {
            return;
        }
        MediaBuffer surfaceProxy = outputPort.allocator.get();
        if (surfaceProxy != null) {
            // The output buffer may be null when the allocator has none; render then reports
            // ALLOCATOR while the allocator runs.
            surfaceProxy.setFlags(1);
        }
        frame.buffer = surfaceProxy;
        frame.run();
        // The dispatcher runs inline to request release of the next queued frame, and the delivery
        // result then feeds setState.
        drainTask.run();
        setState(frame.status);
    }

    @Override
    public boolean queueTimestamp(Timestamp time) {
        // The stored time becomes the base for the next decoded frame's delta; the input feeder is
        // kicked only when the output port accepted the time.
        this.timestamp.nanos = time.nanos;
        boolean wasSent = outputPort.writeTo(time);
        if (wasSent) {
            if (codecWrapper.codec != null) {
                codecWrapper.thread.post(codecWrapper.inputFeeder);
            }
        }
        return wasSent;
    }

    @Override
    public FrameConsumer.FrameResult onFrame(ByteBuffer buffer, int offset, int size, int flags, Timestamp timestamp) {
        // A pooled Frame keeps the status of its last render; a failing one is reported through
        // setState, reset and handed back, and the decoded frame is dropped.
        if (state3.isKeyFrame()) {
            Frame videoFrame = (Frame) framePool.acquire();
            MediaInfo state = videoFrame.status;
            if (!state.isKeyFrame()) {
                setState(state);
                videoFrame.status = ErrorKind.SUCCESS;
                framePool.release(videoFrame);
                return FrameConsumer.FrameResult.DROP;
            }

            // The delta is derived before this.timestamp is overwritten two lines below, since
            // diffInto reads the previous value.
            timestamp.diffInto(this.timestamp, videoFrame.delta);
            videoFrame.pts.nanos = timestamp.nanos;
            queuedFrames.offer(videoFrame);
            this.timestamp.nanos = timestamp.nanos;
            // RETAIN leaves the decoded output with the decoder until FrameDispatcher asks for its
            // release to the surface.
            looper.post(drainTask);
            return FrameConsumer.FrameResult.RETAIN;
        } else {
            return FrameConsumer.FrameResult.DROP;
        }
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp timestamp) {
        // Each call records the start time and returns the same StartTask instance.
        startTask.lastStart.nanos = timestamp.nanos;
        return startTask;
    }

    /**
     * One compressed input sample on its way to the decoder; source owns the sample until recycle
     * releases it, and state reports what copyFrame wrote.
     */
    public static final class FrameBuffer extends ObjectPool.PoolItem {
        public ByteBuffer buffer;
        public boolean flagged = false;
        public MediaBuffer source;
        public final FrameConsumer.FrameState state = new FrameConsumer.FrameState();

        /**
         * Resetting through the pool also releases any sample still held.
         */
        @Override
        public final void onReset() {
            this.state.valid = false;
            this.state.keyFrame = false;
            this.state.size = 0;
            this.recycle();
        }

        @Override
        public final void onAcquire() {
            this.flagged = false;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("IaptaunonDcAtit");
        }

        @Override
        public final void doWork() {
            // The state is cleared before copying, and the finally releases the source even when
            // the copy throws.
            try {
                this.state.valid = false;
                this.state.keyFrame = false;
                this.state.size = 0;
                this.copyFrame();
            } finally {
                this.recycle();
            }
        }

        @Override
        public final Object getResult() {
            return state;
        }

        /**
         * Leaves the item empty: the sample is released once, both references dropped and the flag
         * cleared.
         */
        public final void recycle() {
            this.buffer = null;
            if (this.source != null) {
                this.source.release();
            }
            this.source = null;
            this.flagged = false;
        }

        /**
         * Example: a 4096-byte source in a 16384-byte buffer has its limit set to 4096, those 4096
         * bytes are put at the start of buffer, the limit goes back to 16384 and state.size
         * becomes 4096; buffer needs at least that much room or put throws
         * BufferOverflowException.
         */
        public final void copyFrame() {
            if (this.source != null) {
                ByteBuffer aux = source.getBuffer();
                aux.rewind();
                int oldLimit = aux.limit();
                aux.limit(source.getSize());
                this.buffer.rewind();
                this.buffer.position();
                this.buffer.put(aux);
                aux.limit(oldLimit);
                this.state.size = source.getSize();
                this.state.timestamp.nanos = source.getPresentationTime().nanos;
            }
            // valid is set even without a source, and keyFrame simply mirrors flagged.
            this.state.valid = true;
            this.state.keyFrame = flagged;
        }
    }

    /**
     * One decoded picture waiting in queuedFrames: onFrame fills pts and delta, onFrameAvailable
     * sets buffer just before run, queued marks that release to the surface was already requested,
     * and endOfStream marks a marker entry with no picture.
     */
    public static final class Frame extends ObjectPool.PoolItem {
        public final GameLobbyList lobby;
        public final Timestamp pts = new Timestamp(0L);
        public final Timestamp delta = new Timestamp(0L);
        public MediaInfo status = ErrorKind.SUCCESS;
        public MediaBuffer buffer = null;
        public volatile boolean queued = false;
        public volatile boolean endOfStream = false;

        public Frame(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final void onReset() {
            // A buffer still attached when the pool resets is released here, since it was never
            // handed downstream.
            this.queued = false;
            if (this.buffer != null) {
                this.buffer.release();
                this.buffer = null;
            }
        }

        @Override
        public final void onAcquire() {
            this.endOfStream = false;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("DeandeiaoaiPlgMvtcerkceAi");
        }

        @Override
        public final void doWork() {
            // A marker only triggers notifyEnd and leaves status unchanged; the finally drops the
            // buffer reference without releasing it, as deliverSample has taken it, and clears
            // queued.
            try {
                if (this.endOfStream) {
                    GameLobbyList.notifyEnd(this.lobby);
                } else {
                    this.status = render();
                }
            } finally {
                buffer = null;
                queued = false;
            }
        }

        @Override
        public final Object getResult() {
            return this.status;
        }

        /**
         * Stamps the buffer with flag 1, the frame's delta as duration and its pts, copies the
         * surface transform matrix into the buffer's TransformHolder, sets generation to the
         * texture id and returns the downstream pin's result.
         */
        public final MediaInfo render() {
            CodecControl allocator = this.lobby.outputPort.allocator;
            if (buffer != null) {
                buffer.setFlags(1);
                buffer.setDuration(delta);
                buffer.setPresentationTime(pts);
                TransformHolder surfaceWrapper = (TransformHolder) buffer.getFormat();
                ExternalTexture texture = this.lobby.textureHolder;
                texture.surfaceTexture.getTransformMatrix(surfaceWrapper.matrix);
                surfaceWrapper.generation = texture.textureId;
                return ((SinkPin) lobby.outputPort.connectedPin).deliverSample(buffer);
            } else {
                // Without a buffer the result depends on the allocator: ALLOCATOR while it runs,
                // SUCCESS once it has stopped.
                return allocator.isRunning() ? TextureError.ALLOCATOR : ErrorKind.SUCCESS;
            }
        }
    }

    /**
     * Packs the error kind's code, this class's registered type code and a class-specific code;
     * DEVICE and DEVICE_ALT share DEVICE_ERROR and differ only in 4 versus 5, used by onPrepare
     * and notifyEnd respectively.
     */
    public static final class TextureError extends PackedResult {
        public static final TextureError ALLOCATOR = new TextureError(ErrorKind.ALLOCATOR_ERROR, (short) 2);
        public static final TextureError CODEC = new TextureError(ErrorKind.CODEC_ERROR, (short) 3);
        public static final TextureError DEVICE = new TextureError(ErrorKind.DEVICE_ERROR, (short) 4);
        public static final TextureError DEVICE_ALT = new TextureError(ErrorKind.DEVICE_ERROR, (short) 5);

        public TextureError(ErrorKind errorKind, short classSpecific) {
            super(errorKind.getCode(), TypeRegistry.INSTANCE.getTypeCode(GameLobbyList.class.getName()), classSpecific, (short) 0);
        }
    }

    public GameLobbyList(String nodeName, EglManager eglConfig) {
        super(nodeName);
        this.lock = new Object();
        this.inputRequested = false;
        this.state3 = ErrorKind.SUCCESS;
        this.textureHolder = new ExternalTexture();
        this.renderer = new GlThread(StringDecoder.decode("AesDcdedioonycVe"));
        this.eglConfig = eglConfig;
        // looper is the renderer's own thread, so TextureCreator, drains, dispatches and texture
        // release all run on the thread that does the GL work.
        this.looper = this.renderer.thread;
        this.startTask = new StartTask(GameLobbyList.this);
        this.inputPort = new FrameInput(GameLobbyList.this);
        this.outputPort = new FrameOutput(GameLobbyList.this);
        this.codecWrapper = new VideoDecoder(GameLobbyList.this);
        this.pendingFrames = new ArrayBlockingQueue<>(11);
        this.framePool = new ObjectPool(new FrameFactory(GameLobbyList.this));
        this.readyCheck = new BlockingTask(
                StringDecoder.decode("GSetaectxnfAueroTreruiecante"),
                this.looper,
                new TextureCreator(GameLobbyList.this),
                false
        );
        this.queuedFrames = new ArrayBlockingQueue<>(50);
        this.bufferPool = new ObjectPool(new BufferFactory());
        this.drainTask = new FrameDispatcher(GameLobbyList.this);
        this.timestamp = new Timestamp(0L);
        this.frameInfo = new FrameConsumer.FrameState();
    }

    public static final class TextureCreator implements NamedTask, Marker {
        public boolean created = false;
        public final GameLobbyList lobby;

        public TextureCreator(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("GSetaectxnfAueroTreruiecante");
        }

        @Override
        public final void run() {
            // When a surface texture already exists nothing is created and the result stays true.
            boolean texSuccess = true;
            ExternalTexture holder = this.lobby.textureHolder;
            if (holder.surfaceTexture == null) {
                this.lobby.renderer.isReady();
                // 36197 is GL_TEXTURE_EXTERNAL_OES, 3553 is GL_TEXTURE_2D
                int target = holder.target == CacheManager.EXTERNAL ? 36197 : 3553;
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                GlUtil.checkGlError(StringDecoder.decode("gtnlersexeGuT"));
                int textureId = ids[0];
                GLES20.glBindTexture(target, textureId);
                GlUtil.checkGlError(StringDecoder.decode("gxietTderBlun ") + textureId);
                // Minification uses GL_NEAREST, magnification GL_LINEAR, and both wrap directions
                // GL_CLAMP_TO_EDGE.
                GLES20.glTexParameterf(target, 10241, 9728.0F);
                GLES20.glTexParameterf(target, 10240, 9729.0F);
                GLES20.glTexParameteri(target, 10242, 33071);
                GLES20.glTexParameteri(target, 10243, 33071);
                GlUtil.checkGlError(StringDecoder.decode("gaeemaPrtTlexr"));
                // Unbinding leaves the texture unbound once the Surface is built from its id.
                GLES20.glBindTexture(target, 0);
                holder.textureId = textureId;
                // GL never returns 0 as a generated texture name, so a positive id means
                // generation worked.
                if (holder.textureId > 0) {
                    holder.surfaceTexture = new SurfaceTexture(holder.textureId);
                    holder.surface = new Surface(holder.surfaceTexture);
                    texSuccess = holder.surface.isValid();
                } else {
                    texSuccess = false;
                }
                // The frame listener is registered only for a valid Surface, so a failed setup
                // never calls onFrameAvailable.
                if (texSuccess) {
                    holder.surfaceTexture.setOnFrameAvailableListener(this.lobby);
                }
            }
            this.created = texSuccess;
        }

        @Override
        public final Object getResult() {
            return created;
        }
    }

    public static final class BufferFactory implements ObjectPool.Factory, Marker {
        @Override
        public final ObjectPool.PoolItem create() {
            return new FrameBuffer();
        }
    }

    public static final class FrameFactory implements ObjectPool.Factory, Marker {
        public final GameLobbyList lobby;

        public FrameFactory(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final ObjectPool.PoolItem create() {
            return new Frame(lobby);
        }
    }

    /**
     * resetAll runs before the frames do, releasing their buffers and clearing queued, so each
     * drained Frame renders with no buffer, gets ALLOCATOR or SUCCESS, is then set to SUCCESS, and
     * nothing is delivered; marker frames still call notifyEnd.
     */
    public static final class DrainTask implements NamedTask, Marker {
        public final GameLobbyList lobby;

        public DrainTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("CnenriecRteamFledanorcA");
        }

        @Override
        public final void run() {
            lobby.framePool.resetAll();
            while (true) {
                Frame videoFrame = lobby.queuedFrames.poll();
                if (videoFrame == null) {
                    break;
                } else {
                    videoFrame.run();
                    videoFrame.status = ErrorKind.SUCCESS;
                }
            }
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /**
     * Peeks instead of polling so the head stays queued until onFrameAvailable takes it with its
     * image; markers at the head are removed and returned to the pool at once.
     */
    public static final class FrameDispatcher implements NamedTask, Marker {
        public final GameLobbyList lobby;

        public FrameDispatcher(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("RroFnmeteesacleAai");
        }

        @Override
        public final void run() {
            Frame poll = this.lobby.queuedFrames.peek();
            if (poll != null) {
                if (poll.endOfStream) {
                    Frame head = this.lobby.queuedFrames.poll();
                    this.lobby.framePool.release(head);
                    GameLobbyList.notifyEnd(lobby);
                } else {
                    // Example: onFrame queues A and posts the dispatcher, which marks A queued and
                    // posts outputReleaser; a second run before A's image arrives sees queued and
                    // posts nothing.
                    if (!poll.queued) {
                        poll.queued = true;
                        VideoDecoder decoder = lobby.codecWrapper;
                        if (decoder.codec != null) {
                            decoder.thread.post(decoder.outputReleaser);
                        }
                    }
                }
            }
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    /**
     * Lets the drain run inline when posted to the looper.
     */
    public static final class SyncDrainTask implements NamedTask, Marker {
        public final GameLobbyList lobby;

        public SyncDrainTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return null;
        }

        @Override
        public final void run() {
            lobby.postSync(true);
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    public static final class TeardownTask implements NamedTask, Marker {
        public boolean done = false;
        public final GameLobbyList lobby;

        public TeardownTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("GSetaectxnfAueroTreruiecante");
        }

        /**
         * Queued frames are drained before the texture is released, and done becomes true only
         * after both.
         */
        @Override
        public final void run() {
            lobby.postSync(true);
            lobby.renderer.isReady();
            lobby.textureHolder.release();
            this.done = true;
        }

        @Override
        public final Object getResult() {
            return done;
        }
    }

    public static final class EndOfStreamTask implements NamedTask, Marker {
        public final GameLobbyList lobby;

        public EndOfStreamTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("OtiftSnadncAonerEmO");
        }

        /**
         * With nothing queued the end is reported at once.
         */
        @Override
        public final void run() {
            if (lobby.queuedFrames.isEmpty()) {
                GameLobbyList.notifyEnd(lobby);
            } else {
                // queue a marker frame so the end is signalled after pending frames
                Frame marker = (Frame) lobby.framePool.acquire();
                // Set after acquire because onAcquire clears endOfStream.
                marker.endOfStream = true;
                lobby.queuedFrames.offer(marker);
            }
        }

        @Override
        public final Object getResult() {
            return null;
        }
    }

    public static final class FrameInput extends InputPinBase {
        public final GameLobbyList lobby;

        public FrameInput(GameLobbyList lobby) {
            super(lobby, 0);
            this.lobby = lobby;
        }

        @Override
        public final MediaInfo processSample(MediaBuffer sample) {
            // A failing state3 releases the sample and returns that state so the upstream caller
            // sees the failure.
            if (!lobby.state3.isKeyFrame()) {
                sample.release();
                return lobby.state3;
            } else {
                // The sample now belongs to the FrameBuffer until recycle releases it.
                FrameBuffer frameBuffer = (FrameBuffer) this.lobby.bufferPool.acquire();
                frameBuffer.source = sample;
                this.lobby.pendingFrames.offer(frameBuffer);
                VideoDecoder decoder = this.lobby.codecWrapper;
                if (decoder.codec != null) {
                    decoder.thread.post(decoder.inputFeeder);
                }
                return ErrorKind.SUCCESS;
            }
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            return null;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo format) {
            // Checks run in order and return at the first mismatch: kind, sub-type, format type,
            // extra data, then the size keys.
            if (format.kind != FormatInfo.MediaKind.VIDEO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.subType != FormatInfo.SubType.BINARY_DATA) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            }
            if (format.formatType == null) {
                return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;
            }
            if (format.extraData == null) {
                return ConnectionResult2.EXTRA_DATA_NOT_OFFER;
            }
            MediaFormat config = (MediaFormat) format.extraData;
            if (config.containsKey(StringDecoder.decode("wtdhi")) && config.containsKey(StringDecoder.decode("hihetg"))) {
                // The size is stored before it is validated, so 1280 by 0 returns RANGE_INVALIDATE
                // yet leaves frameWidth 1280 and frameHeight 0.
                this.lobby.frameWidth = config.getInteger(StringDecoder.decode("wtdhi"));
                this.lobby.frameHeight = config.getInteger(StringDecoder.decode("hihetg"));
                if (this.lobby.frameWidth > 0 && this.lobby.frameHeight > 0) {
                    return ConnectionResult2.CONNECTED_SUCCESS;
                } else {
                    return ConnectionResult2.RANGE_INVALIDATE;
                }
            } else {
                return ConnectionResult2.RANGE_NOT_SPECIFIC;
            }
        }

        @Override
        public final int getAlignment() {
            return 10;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }
    }

    public static final class FrameOutput extends OutputPinBase {
        public final GameLobbyList lobby;

        public FrameOutput(GameLobbyList lobby) {
            super(lobby, 0);
            this.lobby = lobby;
        }

        /**
         * Builds a single external-texture video format from the input's MediaFormat; null until
         * the input has a format with extra data.
         */
        @Override
        public final Vector<FormatInfo> getFormats() {
            if (this.lobby.inputPort.format == null) return null;
            if (this.lobby.inputPort.format.extraData == null) {
                return null;
            } else {
                MediaFormat config = (MediaFormat) this.lobby.inputPort.format.extraData;
                // A rate of 25 is used when the MediaFormat lacks the key; when present, its
                // integer value replaces it.
                int fps = 25;
                if (config.containsKey(StringDecoder.decode("ftaea-errm"))) {
                    fps = config.getInteger(StringDecoder.decode("ftaea-errm"));
                }
                FrameStats stats = new FrameStats(this.lobby.frameWidth, this.lobby.frameHeight, fps);
                FormatInfo format = new FormatInfo(FormatInfo.MediaKind.VIDEO,
                        FormatInfo.SubType.TEXTURE_EXTERNAL,
                        new AudioFormatInfo(),
                        stats,
                        config
                );
                Vector<FormatInfo> formats = new Vector<>();
                formats.add(format);
                return formats;
            }
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo format) {
            // The offered format is matched against a list built fresh from the current input
            // format on every call.
            return ConnectionResult2.fromResult(
                    FormatMatcher.validate(
                            format,
                            this.getFormats()
                    )
            );
        }

        @Override
        public final CodecControl createAllocator() {
            return new GameLobbyList.SampleFactory(lobby);
        }

        @Override
        public final int getAlignment() {
            return 1;
        }

        @Override
        public final boolean bindAllocator(CodecControl allocator, FormatInfo format) {
            // Returns true whatever the base class does with the allocator.
            super.bindAllocator(allocator, format);
            return true;
        }

        @Override
        public final int getBufferCountFor(FormatInfo format) {
            return 0;
        }
    }

    public static final class SampleFactory extends RefCountedBufferPool {
        public final GameLobbyList lobby;

        public SampleFactory(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        /**
         * Each pooled buffer gets its own TransformHolder with the NORMAL target and the frame
         * size current at creation; render later fills its matrix and generation.
         */
        @Override
        public final BufferPool.PooledBuffer createBuffer(int size, FormatInfo format) {
            TransformHolder surfaceWrapper = new TransformHolder(CacheManager.NORMAL);
            surfaceWrapper.width = this.lobby.frameWidth;
            surfaceWrapper.height = this.lobby.frameHeight;
            return new RefCountedBufferPool.RefCountedBuffer(this, format, size, surfaceWrapper);
        }
    }

    /**
     * Group action that discards pending inputs and posts a drain of queued frames; open stores
     * the start time in lastStart before returning it.
     */
    public static final class StartTask extends TaskGroup.ActionMember {
        public Boolean result = Boolean.TRUE;
        public final Timestamp lastStart = new Timestamp(0L);
        public final GameLobbyList lobby;

        public StartTask(GameLobbyList lobby) {
            this.lobby = lobby;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinecAetk");
        }

        @Override
        public final void perform() {
            lobby.releaseInputs();
            lobby.postSync(false);
            // The result is always TRUE after perform.
            this.result = Boolean.TRUE;
        }

        @Override
        public final Object getResult() {
            return this.result;
        }
    }
}
