/*
 * Runs camera frames, which arrive as external OES texture ids, through FURenderKit face beauty,
 * makeup and props, or simply copies them into an offscreen render target when the audio engine is
 * not started or mEnabled is false. Each result texture id goes to the downstream pin in a buffer
 * from the node's own allocator. Connection order matters: VideoInputPort.checkMediaType records
 * mWidth and mHeight, setFormat creates mFPSMeter, and VideoOutputPort.getFormats then builds the
 * output format from the stored input format. Beauty and prop changes are queued in lists guarded
 * by mPropsLock plus change flags, then applied on the render path before each FURenderKit call.
 * Stopping posts a task to the input format's source so the render target is released there.
 */
package app.audio3;

import android.opengl.GLES20;
import android.os.Build;

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUExternalInputEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.makeup.SimpleMakeup;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.utils.FULogger;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.Pin;
import app.bufferpool.BufferPool;
import app.bufferpool.DirectBufferPool;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.device.util.AppUtils;
import app.egl.config.CameraPosition;
import app.fps.FrameRateMeter;
import app.gl.core.RenderTarget;
import app.gl.filter.CacheManager;
import app.gl.filter.ExternalTextureDrawer;
import app.media3.TransformHolder;
import app.media.Marker;
import app.params.ParamsBuilder;
import app.state.FormatInfo;
import app.state.FormatInfo.MediaKind;
import app.state.FormatInfo.SubType;
import app.state.PackedResult;
import app.state.Pair2;
import app.state.FormatMatcher;
import app.stats.FrameStats;
import StringDecoder.StringDecoder;
import app.task3.Task2;
import app.util.log.LogHelper;
import audio.sync.AudioEngine;
import audio.sync.CompletionGate;
import filter.pin.OutputPin;
import filter.pin.SinkPin;

public final class BeautyVideoNode extends MultiPinNode {
    /**
     * Used only by the pass-through path: allocated lazily on the first such frame, then released
     * and nulled by FuStopTask.
     */
    public RenderTarget mRenderTarget;
    /**
     * Built once on the first beauty frame; after that, only the texture id, camera facing and
     * matrices are updated per frame.
     */
    public FURenderInputData mFURenderInputData;
    public ExternalTextureDrawer mExternalTexture;
    /**
     * Width and height come from the frames and dropped fields of the input FrameStats in
     * checkMediaType, e.g. frames 720 and dropped 1280 give mWidth 720 and mHeight 1280.
     */
    public int mWidth;
    /**
     * Created in VideoInputPort.setFormat and dereferenced without a null check on the beauty
     * path, so setFormat has to run before the first beauty frame.
     */
    public FrameRateMeter mFPSMeter;
    public int mHeight;
    public final FURenderKit mFURenderKit = FURenderKit.getInstance();

    /**
     * mPropsChanged triggers applyPendingProps; mBundleChanged triggers releaseCache; both are
     * read and cleared on the render path.
     */
    public final AtomicBoolean mPropsChanged = new AtomicBoolean(false);
    public final AtomicBoolean mBundleChanged = new AtomicBoolean(false);
    public final ArrayList<Object> mBeauties = new ArrayList<>();
    public final ArrayList<Prop> mAddProps = new ArrayList<>();
    public final ArrayList<Prop> mRemoveProps = new ArrayList<>();
    /**
     * Held while applyPendingProps walks mBeauties, mAddProps and mRemoveProps.
     */
    public final ReentrantLock mPropsLock = new ReentrantLock();

    /**
     * When false, renderFrame takes the copy-only path instead of calling FURenderKit.
     */
    public final AtomicBoolean mEnabled = new AtomicBoolean(true);
    public final VideoInputPort mVideoInput = new VideoInputPort(this);
    public final VideoOutputPort mVideoOutput = new VideoOutputPort(this);

    public BeautyVideoNode(String name) {
        super(name);
    }

    @Override
    public MediaInfo onRelease() {
        // Releases the render kit before the base class release runs.
        mFURenderKit.releaseSafe();
        return super.onRelease();
    }

    @Override
    public MediaInfo onPrepare() {
        // Lowers kit and core logging to WARN before the base prepare.
        FURenderManager.setKitDebug(FULogger.LogLevel.WARN);
        FURenderManager.setCoreDebug(FULogger.LogLevel.WARN);
        return super.onPrepare();
    }

    @Override
    public MediaInfo onStop(CompletionGate gate) {
        // Relies on checkMediaType having accepted only a Pair2 extra with a non-null source. The
        // task carries the gate as its latch and runs on that source, while this method returns
        // SUCCESS without waiting.
        Pair2 extra = (Pair2) mVideoInput.format.extra;
        Task2 task = new FuStopTask(this);
        task.latch = gate;
        extra.source.post(task);
        return ErrorKind.SUCCESS;
    }

    @Override
    public Vector<InputPinBase> getInputPins() {
        Vector<InputPinBase> pins = new Vector<>();
        pins.add(mVideoInput);
        return pins;
    }

    @Override
    public Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> pins = new Vector<>();
        pins.add(mVideoOutput);
        return pins;
    }

    @Override
    public int getCount() {
        // Matches getPin, which maps index 0 to the input and 1 to the output and returns null for
        // any other index.
        return 2;
    }

    @Override
    public Pin getPin(int index) {
        if (index == 0) {
            return mVideoInput;
        }
        if (index == 1) {
            return mVideoOutput;
        }
        return null;
    }

    /**
     * Releases and clears the node's render target when run, then reports TRUE through getResult.
     */
    public static final class FuStopTask extends Task2 {

        public Boolean mResult = Boolean.TRUE;
        public final BeautyVideoNode mNode;

        public FuStopTask(BeautyVideoNode owner) {
            mNode = owner;
        }

        @Override
        public String getName() {
            return StringDecoder.decode("SoinocAttp");
        }

        @Override
        public Object getResult() {
            return mResult;
        }

        @Override
        public void execute() {
            if (mNode.mRenderTarget != null) {
                mNode.mRenderTarget.release();
                mNode.mRenderTarget = null;
            }
            mResult = true;
        }

    }

    public static final class VideoInputPort extends InputPinBase {

        /**
         * Receives copies of the accepted upstream frame statistics in checkMediaType.
         */
        public final FormatInfo mInfo = new FormatInfo(MediaKind.VIDEO, SubType.TEXTURE_EXTERNAL, null, null);
        public final BeautyVideoNode mNode;

        public VideoInputPort(BeautyVideoNode owner) {
            super(owner, 0);
            mNode = owner;
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public int getBufferCount() {
            return 1;
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            return null;
        }

        /**
         * Checks run in order: major type, then subtype (only TEXTURE_EXTERNAL_BY_LIVE_STREAM
         * passes), then presence of frame stats, then positive frames and dropped, then a Pair2
         * extra with a source. Only after all pass are the stats copied and the node size
         * recorded, so a rejected type leaves earlier values untouched.
         */
        @Override
        public ConnectionResult2 checkMediaType(FormatInfo type) {
            if (type.mediaKind != MediaKind.VIDEO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            } else if (type.subType != SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            } else {
                FrameStats stats = type.frameStats;
                if (stats == null) {
                    return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;
                } else if (stats.frames <= 0 || stats.dropped <= 0) {
                    return ConnectionResult2.RANGE_INVALIDATE;
                } else {
                    Object extra = type.extra;
                    if (extra == null | !(extra instanceof Pair2)) {
                        return ConnectionResult2.EXTRA_DATA_NOT_OFFER;
                    } else if (((Pair2) extra).source == null) {
                        return ConnectionResult2.EXTRA_DATA_NOT_OFFER;
                    }
                    FrameStats target = mInfo.frameStats;
                    target.frames = stats.frames;
                    target.dropped = stats.dropped;
                    target.errors = stats.errors;
                    mNode.mWidth = stats.frames;
                    mNode.mHeight = stats.dropped;
                    return ConnectionResult2.CONNECTED_SUCCESS;
                }
            }
        }

        @Override
        public MediaInfo processSample(MediaBuffer sample) {
            // The sample is released in finally whether renderFrame returns or throws, so this pin
            // never holds on to upstream buffers.
            try {
                return mNode.renderFrame(sample);
            } finally {
                sample.release();
            }
        }

        @Override
        public void setFormat(FormatInfo type) {
            // The errors field of the frame stats is passed to the FrameRateMeter constructor, and
            // the meter reports through a RenderLogListener.
            this.format = type;
            mNode.mFPSMeter = new FrameRateMeter(type.frameStats.errors);
            mNode.mFPSMeter.reporter = new RenderLogListener();
        }

    }

    public static final class VideoOutputPort extends OutputPinBase {

        public FormatInfo mInfo = null;
        public final BeautyVideoNode mNode;

        public VideoOutputPort(BeautyVideoNode node) {
            super(node, 0);
            mNode = node;
        }

        @Override
        public int getAlignment() {
            return 1;
        }

        @Override
        public Vector<FormatInfo> getFormats() {
            // Requires the input pin's format to be set first. A live-stream external subtype maps
            // to the live-stream normal subtype, and any other subtype maps to TEXTURE_NORMAL.
            FormatInfo readFormat = mNode.mVideoInput.format;
            SubType subType = readFormat.subType == SubType.TEXTURE_EXTERNAL_BY_LIVE_STREAM
                    ? SubType.TEXTURE_NORMAL_BY_LIVE_STREAM : SubType.TEXTURE_NORMAL;
            mInfo = new FormatInfo(MediaKind.VIDEO, subType, null, null);
            Vector<FormatInfo> formats = new Vector<>();
            formats.add(mInfo);
            FormatInfo input = mNode.mVideoInput.format;
            // Width and height are swapped for output: with mWidth 720 and mHeight 1280, output
            // frames becomes 1280 and dropped becomes 720.
            final FrameStats target = mInfo.frameStats;
            target.frames = mNode.mHeight;
            target.dropped = mNode.mWidth;
            target.errors = input.frameStats.errors;
            return formats;
        }

        @Override
        public ConnectionResult2 checkMediaType(FormatInfo type) {
            // Matches against mInfo, which stays null until getFormats has run at least once.
            return ConnectionResult2.fromMatch(FormatMatcher.match(mInfo, type));
        }

        @Override
        public boolean supportsSharedAllocator() {
            return false;
        }

        @Override
        public CodecControl createAllocator() {
            // Each connection gets a RenderFrameFactory bound to this node, so output buffers take
            // the node's current size.
            return new RenderFrameFactory(mNode);
        }

        @Override
        public int getBufferCountFor(FormatInfo format) {
            return 1;
        }

    }

    /**
     * Renders one input frame and forwards the resulting texture through finishFrame; the caller
     * releases the sample afterwards.
     */
    public MediaInfo renderFrame(MediaBuffer sample) {
        // Without a running engine or with beauty disabled, the camera texture is only copied through.
        if (!AudioEngine.getInstance().isStarted() || !this.mEnabled.get()) {
            MediaInfo result;
            // If prepare fails, the drawer is dropped so the next frame tries again, and GL_ERROR
            // is returned without delivering anything.
            if (mExternalTexture == null && !(mExternalTexture = new ExternalTextureDrawer()).prepare()) {
                mExternalTexture = null;
                result = RenderError.GL_ERROR;
            } else {
                if (mRenderTarget == null) {
                    mRenderTarget = new RenderTarget();
                    // Allocated with height first and width second, the same swap the output
                    // format uses.
                    mRenderTarget.allocate(mHeight, mWidth, false);
                }
                TransformHolder data = (TransformHolder) sample.getFormat();

                // Draws the external texture into the target with the sample's texture id and MVP
                // matrix; glFinish makes sure the GPU is done before the target texture goes
                // downstream.
                mRenderTarget.bindAndClear();
                mExternalTexture.updateTextureId(data.generation, 0);
                mExternalTexture.updateTextureMVPMatrix(data.matrix, 0);
                mExternalTexture.drawFrame();
                mRenderTarget.unbind();
                GLES20.glFinish();

                result = ErrorKind.SUCCESS;
            }
            // The frame is forwarded only when isKeyFrame holds for the result; otherwise that
            // result is returned and nothing is delivered.
            if (!result.isKeyFrame()) {
                return result;
            }
            return finishFrame(mRenderTarget.getTextureId(), sample);
        }
        
        // Clears FURenderKit's cached resources once per bundle change, before this frame is
        // rendered.
        releaseCache();

        TransformHolder data = (TransformHolder) sample.getFormat();

        // The first beauty frame builds the input descriptor: node size, an external OES texture
        // holding the sample's generation value, and camera input type.
        if (mFURenderInputData == null) {
            mFURenderInputData = new FURenderInputData(mWidth, mHeight);
            FURenderInputData.FUTexture fuTexture = new FURenderInputData.FUTexture(
                    FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE, data.getGeneration());
            mFURenderInputData.setTexture(fuTexture);
            FURenderInputData.FURenderConfig renderConfig = new FURenderInputData.FURenderConfig();
            renderConfig.setExternalInputType(FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA);
            mFURenderInputData.setRenderConfig(renderConfig);
        }
        // Front frames use CCROT90_FLIPHORIZONTAL for both texture and buffer matrices, which
        // applyFrontMatrix may then replace. Back frames use CCROT270.
        if (data.getFrame() == CameraPosition.FRONT) {
            mFURenderInputData.getRenderConfig().setCameraFacing(CameraFacingEnum.CAMERA_FRONT);
            mFURenderInputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
            mFURenderInputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT90_FLIPHORIZONTAL);
            applyFrontMatrix(data);
        } else {
            mFURenderInputData.getRenderConfig().setCameraFacing(CameraFacingEnum.CAMERA_BACK);
            mFURenderInputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT270);
            mFURenderInputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT270);
        }
        FURenderInputData.FUTexture fuTexture = mFURenderInputData.getTexture();
        // The texture id is refreshed on every frame because each sample can carry a different
        // one.
        fuTexture.setTexId(data.getGeneration());
        // Queued beauty and prop changes are applied before rendering, so they take effect on this
        // frame.
        applyPendingProps();

        // The measured time includes glFinish, so it covers GPU completion and not just command
        // submission.
        mFPSMeter.start();
        FURenderOutputData output = mFURenderKit.renderWithInput(mFURenderInputData);
        GLES20.glFinish();
        mFPSMeter.stop();

        // When the kit returns no texture, id 0 is still delivered downstream.
        int textureId = 0;
        if (output.getTexture() != null) {
            textureId = output.getTexture().getTexId();
        }
        return finishFrame(textureId, sample);
    }

    /**
     * Wraps a texture id in a fresh output buffer and pushes it to the connected sink. When the
     * allocator has no buffer, the frame is dropped: the result is SUCCESS while the allocator is
     * running, or BUFFER_ERROR once it has stopped.
     */
    public MediaInfo finishFrame(int textureId, MediaBuffer base) {
        OutputPin output = mVideoOutput;
        CodecControl allocator = output.allocator;
        MediaBuffer newBuffer = allocator.get();
        if (newBuffer == null) {
            if (!allocator.isRunning()) {
                return RenderError.BUFFER_ERROR;
            }
            return ErrorKind.SUCCESS;
        }

        TransformHolder data = (TransformHolder) newBuffer.getFormat();
        data.generation = textureId;
        // Duration and presentation time are copied from the input sample so downstream timing
        // follows the camera frame.
        newBuffer.setDuration(base.getDuration());
        newBuffer.setPresentationTime(base.getPresentationTime());
        newBuffer.setFlags(base.getSize());

        // The sink's delivery result becomes the result of processSample.
        return ((SinkPin) output.connectedPin).deliverSample(newBuffer);
    }

    /**
     * Called only from the front-camera branch after the horizontal-flip matrices are set, so on a
     * matching model it overwrites both with CCROT90_FLIPVERTICAL.
     */
    public void applyFrontMatrix(TransformHolder data) {
        // One specific device model needs a vertically flipped front-camera matrix.
        if (StringDecoder.decode("Neu6 xPs").equals(Build.MODEL)
                && data.getFrame() == CameraPosition.FRONT) {
            mFURenderInputData.getRenderConfig().setInputTextureMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);
            mFURenderInputData.getRenderConfig().setInputBufferMatrix(FUTransformMatrixEnum.CCROT90_FLIPVERTICAL);
        }
    }

    /**
     * The flag is read without the lock as a cheap check and cleared under it. Each beauty item is
     * applied by its type, and any other type is only logged. Adds run before removes, so a prop
     * in both lists ends up removed. The lists are not cleared here, so every entry is applied
     * again on the next change.
     */
    public void applyPendingProps() {
        if (mPropsChanged.get()) {
            mPropsLock.lock();
            mPropsChanged.set(false);
            for (int i = 0; i < mBeauties.size(); i++) {
                Object item = mBeauties.get(i);
                if (item instanceof FaceBeauty) {
                    mFURenderKit.setFaceBeauty((FaceBeauty) item);
                } else if (item instanceof SimpleMakeup) {
                    mFURenderKit.setMakeup((SimpleMakeup) item);
                } else {
                    AppUtils.logWarn(StringDecoder.decode("VesEcoefrrcedfPostio"),
                            StringDecoder.decode("uteapopofmi  tva pnceruedSfr"));
                }
            }
            for (int i = 0; i < mAddProps.size(); i++) {
                mFURenderKit.getPropContainer().addProp(mAddProps.get(i));
            }
            for (int i = 0; i < mRemoveProps.size(); i++) {
                mFURenderKit.getPropContainer().removeProp(mRemoveProps.get(i));
            }
            mPropsLock.unlock();
        }
    }

    public void releaseCache() {
        // getAndSet reads and clears the flag in one atomic step, so each change causes exactly
        // one clearCacheResource call.
        if (mBundleChanged.getAndSet(false)) {
            mFURenderKit.clearCacheResource();
        }
    }

    /**
     * Error results packed from an ErrorKind code, this class's registered type code and a
     * per-error sub-code.
     */
    public static final class RenderError extends PackedResult {

        public static final RenderError BUFFER_ERROR = new RenderError(
                ErrorKind.ALLOCATOR_ERROR, (short) 1);

        public static final RenderError GL_ERROR;

        static {
            new RenderError(ErrorKind.DEVICE_ERROR, (short) 2);
            GL_ERROR = new RenderError(ErrorKind.DEVICE_ERROR, (short) 3);
        }

        public RenderError(ErrorKind kind, short code) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(BeautyVideoNode.class.getName()),
                    code, (short) 0);
        }

    }

    /**
     * Allocator for output buffers. Each buffer carries a TransformHolder sized from the node's
     * mWidth and mHeight at the time the buffer is created.
     */
    public static final class RenderFrameFactory extends DirectBufferPool {

        public final BeautyVideoNode mNode;

        public RenderFrameFactory(BeautyVideoNode owner) {
            mNode = owner;
        }

        @Override
        public BufferPool.PooledBuffer createBuffer(int id, FormatInfo info) {
            TransformHolder holder = new TransformHolder(CacheManager.NORMAL);
            holder.width = mNode.mWidth;
            holder.height = mNode.mHeight;
            return new DirectBufferPool.DirectBuffer(this, info, id, holder);
        }

    }

    public static final class RenderLogListener implements FrameRateMeter.FrameRateReporter, Marker {

        /**
         * Logs frame count and cost, then sends a parameter event carrying count, cost and jitter
         * as strings.
         */
        @Override
        public void report(int count, long cost, long jitter) {
            String tag = StringDecoder.decode("VesEcoefrrcedfPostio");
            StringBuilder builder = new StringBuilder();
            LogHelper.appendEncodedInt("opnen:naHpdaJek ", builder, count, "  atcse,srfom ");
            AppUtils.logInfo(tag, builder.append(cost).append(StringDecoder.decode(" maeef prr")).toString());
            ParamsBuilder event = new ParamsBuilder(StringDecoder.decode("ftsnisap_nnug_ker_eycajoci"));
            event.count = 0;
            event.mode = 100;
            event.put(StringDecoder.decode("ex0t"), String.valueOf(count));
            event.put(StringDecoder.decode("ex1t"), String.valueOf(cost));
            event.put(StringDecoder.decode("ex2t"), String.valueOf(jitter));
            app.core.AppUtils.logParams(event.build());
        }

    }

}
