/*
 * Presents video frames on an Android Surface through EGL, accepting only video formats whose
 * subtype is a surface window. Each incoming buffer gets its presentation timestamp set on the
 * controller's current EGL surface, is presented by a buffer swap, and is then released. Surface
 * changes arrive through the SurfaceHolder callbacks and are applied directly, or as a blocking
 * task on the source named in the negotiated format's extra pair when the pin is connected and the
 * node is not released. The current surface and a needs-configuration flag are shared under one
 * lock with the buffer pool, which stamps each handed-out buffer's format with the latest surface
 * and consumes the flag.
 */
package app.audio4;

import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.state.StateMachine;
import app.bufferpool.BufferPool;
import app.bufferpool.DirectBufferPool;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.device.util.AppUtils;
import app.egl.surface.EglSurfaceController;
import app.egl.surface.EglSurfaceHolder;
import app.fps.FpsMonitor;
import app.media.Marker;
import app.media3.SurfaceFormat;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.state.Pair2;
import app.stream.FrameSource;
import app.task3.BlockingTask;
import app.task3.GuardedRunnable;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import filter.pin.BasePin;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 渲染
 */
public final class SurfaceRenderer extends MediaNode implements SurfaceHolder.Callback {
    /**
     * Counters installed as the FPS monitor's sink by the constructor; no code here writes them.
     */
    public static final class FrameStats implements FpsMonitor.FpsSink, Marker {
        public int frameCount;
        public int frameTotal;
    }

    /**
     * Checked by applySurface once a non-null surface is stored; its elements are cast to
     * FrameSource.
     */
    public final ArrayList queue = new ArrayList<>();

    /** 保护surface的锁 */
    public final Object lock = new Object();

    /**
     * Starts true and is set again on every surface change; SurfaceBufferSource.get clears it with
     * getAndSet(false), so only the first buffer handed out after a change carries true in its
     * secure field.
     */
    public final AtomicBoolean needsConfig = new AtomicBoolean(true);

    /**
     * Created in the constructor with the node's name; process adds one pending frame per
     * successful swap.
     */
    public final FpsMonitor pipeline;

    public final SurfaceOfferHandler connection = new SurfaceOfferHandler(this);

    /**
     * Written only inside the lock by applySurface; the pool reads it through surfaceOf.
     */
    public volatile Surface surface;


    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        // When the monitor is not running, its thread is started, the pending count reset to zero
        // and the FPS task posted after one second, converted to milliseconds for postDelayed.
        FpsMonitor monitor = pipeline;
        if (!monitor.running) {
            HandlerThread2 thread = monitor.thread;
            thread.start();
            monitor.pendingFrames.set(0);
            thread.postDelayed(monitor.task = new FpsMonitor.FpsTask(monitor), FpsMonitor.ONE_SECOND_NS.toMillis());
        }
        // Arriving on the gate reports this node's start as finished.
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public final ConnectionResult2 checkFormat(FormatInfo type) {
        // 媒体类型
        if (type.kind != FormatInfo.MediaKind.VIDEO)
            return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
        // 子类型
        if (type.subType != FormatInfo.SubType.SURFACE_WINDOW)
            return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
        return ConnectionResult2.CONNECTED_SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        // Cancels the FPS task posted by onStart, if any, under the same running check, then
        // reports completion on the gate.
        FpsMonitor monitor = pipeline;
        if (!monitor.running) {
            GuardedRunnable task = monitor.task;
            if (task != null) {
                task.cancel();
            }
        }
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onInit() { return ErrorKind.SUCCESS; }

    @Override
    public final Pin getTrack(int index) {
        // This node has a single pin; any index other than 0 yields null.
        switch (index) {
            case 0:
                return connection;
            default:
                return null;
        }
    }

    @Override
    public final MediaInfo process(MediaBuffer pb) {
        try {
            // The format must be a SurfaceFormat; a failed cast still reaches the finally block,
            // so the buffer is released on every path.
            SurfaceFormat mtd = (SurfaceFormat) pb.getFormat();
            EglSurfaceController wsc = mtd.pool;

            // 记录包的时间戳
            long presentationTime = pb.getPresentationTime().nanos;
            EglSurfaceHolder holder = wsc.current;
            EGLSurface eglSurface = holder.eglSurface;
            // The timestamp is attached to the next swap on this EGL surface, so it must be set
            // before swapBuffers.
            EGLExt.eglPresentationTimeANDROID(holder.display.display, eglSurface, presentationTime);

            // 呈现个包
            boolean presented = wsc.swapBuffers();

            // 统计总包数
            if (presented)
                pipeline.pendingFrames.incrementAndGet();

            // A failed swap is logged and reported as SURFACE_ERROR, and no frame is counted.
            if (!presented) {
                AppUtils.logWarn(StringDecoder.decode("SireeVrRaudnefwerec"), StringDecoder.decode("d Rieedeodafnlr"));
                return SurfaceError.SURFACE_ERROR;
            }
            return ErrorKind.SUCCESS;
        } finally {
            pb.release();
        }
    }

    @Override
    public final Vector<FormatInfo> getFormats() {
        return null;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passing the holder's current surface replaces the stored one; surfaceDestroyed passes
        // null, which leaves surfaceReady false in applySurface.
        updateSurface(holder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        updateSurface(null);
    }

    public final void updateSurface(Surface surface) {
        BasePin c = connection;
        // With no connection there is no source to run on, so the surface is applied on the
        // calling thread.
        if (!c.isConnected()) {
            AppUtils.logError(StringDecoder.decode("SireeVrRaudnefwerec"), StringDecoder.decode("inn  fnnc se toatonr esi nVceu,eecdpttpu woacitn"));
            // pin not connected
            applySurface(surface);
            return;
        }
        if (this.isIn(StateMachine.State.STATE_RELEASE)) {
            AppUtils.logError(StringDecoder.decode("SireeVrRaudnefwerec"), StringDecoder.decode("s  a  V eenuwtrastps eslsedcao cote,aetopfee nrsitri"));
            // node was released
            applySurface(surface);
            return;
        }
        // checkMediaType accepts a connection only when extra is a Pair2 with a non-null source,
        // so this cast and the source hold for a connected pin.
        Pair2 linkedPair = (Pair2) c.format.extra;
        BlockingTask future = new BlockingTask(
                StringDecoder.decode("BUrinuopccSleoagtetafcikAdn"),
                linkedPair.source,
                new SurfaceUpdateTask(this),
                true);
        ((SurfaceUpdateTask) future.wrapper.task).surface = surface;
        // The surface is put on the wrapped task before run, since SurfaceUpdateTask reads it when
        // executed.
        future.run();
    }

    public final void applySurface(Surface surface) {
        boolean surfaceReady;
        // Storing the surface and raising needsConfig in one locked block keeps surfaceOf readers
        // from seeing the new surface before the flag is set; surfaceReady is read inside so it
        // matches the value just written.
        synchronized (lock) {
            this.surface = surface;
            needsConfig.set(true);
            surfaceReady = this.surface != null;
        }
        if (!queue.isEmpty() && surfaceReady) {
            FrameSource inputStream = queue.size() > 0 ? (FrameSource) queue.get(0) : null;
            {
                throw null;
            }
        }
    }

    // just sync thread and do nothing
    public final void syncBarrier() {
        // Entering the lock blocks until any thread inside applySurface or surfaceOf has left it.
        synchronized (lock) {
        }
    }

    /**
     * The pin returned by getTrack(0); it negotiates formats and supplies the allocator.
     */
    public static final class SurfaceOfferHandler extends MediaNodeAdapter {
        public final SurfaceRenderer renderer;

        public SurfaceOfferHandler(SurfaceRenderer owner) {
            super(owner);
            renderer = owner;
        }

        @Override
        public final CodecControl createAllocator(FormatInfo o) {
            // Each call builds a new pool bound to this renderer and configured with the offered
            // format.
            BufferPool s = new SurfaceBufferSource(renderer);
            s.configure(o);
            return s;
        }

        // 协商媒体类型
        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo o) {
            // Rejects offers without a Pair2 carrying a source, then defers to the owner's major
            // and subtype checks.
            Object extra = o.extra;
            if (extra != null && extra instanceof Pair2) {
                if (((Pair2) extra).source == null)
                    return ConnectionResult2.EXTRA_DATA_NOT_OFFER;
                return this.owner.checkFormat(o);
            }
            return ConnectionResult2.EXTRA_DATA_NOT_OFFER;
        }
    }

    public static final class SurfaceBufferSource extends DirectBufferPool {
        public final SurfaceRenderer renderer;

        public SurfaceBufferSource(SurfaceRenderer owner) {
            renderer = owner;
        }

        @Override
        public final PooledBuffer createBuffer(int cap, FormatInfo template) {
            // The surface captured here is the one current at creation; get overwrites it each
            // time the buffer is handed out.
            SurfaceFormat surfaceMtd = new SurfaceFormat();
            surfaceMtd.surface = surfaceOf(renderer);
            return new DirectBuffer(this, template, cap, surfaceMtd);
        }

        @Override
        public final MediaBuffer get() {
            // An empty pool returns null without touching the flag, so the pending configuration
            // stays for the next buffer.
            MediaBuffer _MediaBuffer = super.get();
            if (_MediaBuffer == null)
                return null;
            SurfaceFormat _SurfaceFormat = (SurfaceFormat) _MediaBuffer.getFormat();
            _SurfaceFormat.surface = surfaceOf(renderer);
            // Example: after surfaceChanged, the next get sets secure to true and later gets set
            // it to false until another change.
            _SurfaceFormat.secure = renderer.needsConfig.getAndSet(false);
            synchronized (renderer.lock) { // make sync surface for update
            }
            _SurfaceFormat.rotation = 0;
            // Waits for any applySurface in progress before the buffer is returned.
            renderer.syncBarrier();
            _SurfaceFormat.flags = 0;
            return _MediaBuffer;
        }
    }

    /**
     * Task run by the BlockingTask in updateSurface; it applies the surface field set just before
     * execution and returns no result.
     */
    public static final class SurfaceUpdateTask implements NamedTask, Marker {
        public Surface surface = null;
        public final SurfaceRenderer owner;

        public SurfaceUpdateTask(SurfaceRenderer owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            Surface surface = this.surface;
            owner.applySurface(surface);
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("BUrinuopccSleoagtetafcikAdn");
        }
    }

    /**
     * Reads the surface inside the lock so the value pairs with the needsConfig update made in the
     * same block.
     */
    public static Surface surfaceOf(SurfaceRenderer r) {
        Surface s;
        synchronized (r.lock) {
            s = r.surface;
        }
        return s;
    }

    public static final class SurfaceError extends PackedResult {
        /**
         * Combines the device error code with the type code registered for this class name and the
         * values 1 and 0.
         */
        public static final SurfaceError SURFACE_ERROR = new SurfaceError(ErrorKind.DEVICE_ERROR.getCode(),
                TypeRegistry.INSTANCE.getTypeCode(SurfaceRenderer.class.getName()), (short) 1, (short) 0
        );

        public SurfaceError(long width, short flags, short height, short value) {
            super(width, flags, height, value);
        }
    }

    public SurfaceRenderer(String name) {
        super(name);
        // Each renderer owns its own FPS monitor, named after the node, with a fresh FrameStats
        // sink.
        pipeline = new FpsMonitor(name);
        pipeline.sink = new FrameStats();
    }
}
