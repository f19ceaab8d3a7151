/*
 * Takes video frames that arrive as textures on one input pin, draws them into offscreen render
 * targets and sends the results from one output pin. InputPort negotiates the format and hands
 * each frame to a RenderTask, which runs through a BlockingTask bound to the GL thread's handler.
 * On first use, RenderTask builds a drawer that matches the input texture type. It then takes a
 * buffer from the FrameFactory pool and finds that buffer's RenderTarget in frameBuffers by
 * texture id. It draws with the texture and scale matrices and passes the buffer to renderFrame.
 * onPrepare must attach the GL context before any drawing, and onRelease frees the GL objects on
 * that thread before detaching.
 */
package app.audio3;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import filter.pin.SinkPin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.bufferpool.BufferPool;
import app.bufferpool.RefCountedBufferPool;
import app.gl.core.RenderTarget;
import app.gl.core.ViewFitter;
import gl.egl.EglManager;
import gl.egl.GlThread;
import app.gl.filter.BaseDrawer;
import app.gl.filter.CacheManager;
import app.gl.filter.ExternalTextureDrawer;
import app.gl.filter.TextureProgram;
import app.media.Marker;
import app.media3.TransformHolder;
import app.stats.FrameStats;
import app.state.FormatMatcher;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.state.ScaleType;
import StringDecoder.StringDecoder;
import app.task3.BlockingTask;
import app.task3.Task2;
import app.device.util.AppUtils;
import app.util.text.TextBuilders;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.ArrayList;
import java.util.Vector;

public class AnchorActionHandler extends MultiPinNode
{
    /**
     * Pin 0 in getTrack and the only entry in getInputPins.
     */
    public final  InputPort             videoInput;
    /**
     * Pin 1 in getTrack and the only entry in getOutputPins.
     */
    public final  OutputPort            videoOutput;
    /**
     * Holds the RenderTarget objects that FrameFactory creates. RenderTask searches this list to
     * find the target behind an output buffer, and ReleaseTask releases and clears it.
     */
    public final  ArrayList             frameBuffers;
    /**
     * Receives a copy of each source frame's matrix. RenderTask then overwrites it with that copy
     * multiplied by transformMatrix, so between frames it holds the last combined matrix.
     */
    public final  float[]               textureMatrix;
    /**
     * Not final because configureScale replaces the array with the one ViewFitter returns.
     * onPrepare resets it to identity.
     */
    public        float[]               vertexMatrix;
    /**
     * Multiplied onto each source texture matrix. Like vertexMatrix, it comes from ViewFitter and
     * starts as identity.
     */
    public        float[]               transformMatrix;
    public final  EglManager            config;
    public final  GlThread              glContext;
    public final  HandlerThread2        handler;
    /**
     * Output size used to allocate render targets and to fit the view. checkMediaType fills it
     * from the input frame size only while it is zero or negative.
     */
    public        int                   width;
    public        int                   height;
    /**
     * Created lazily by RenderTask on the GL thread and set to null by ReleaseTask, so the next
     * frame rebuilds it.
     */
    public        BaseDrawer            frameRenderer;
    /**
     * Each of these three tasks wraps one task object that is reused on every run, so getResult
     * reports the most recent run.
     */
    public final  BlockingTask          startTask;
    public final  BlockingTask          stopTask;
    public final  BlockingTask          updateTask;
    public        ScaleType scaleType;
    /**
     * Fixed at 25. OutputPort.getAlignment returns this value.
     */
    public final  int defaultFps;

    public AnchorActionHandler( String name, int w, int h, EglManager cfg )
    {
        super( name );

        videoInput = new InputPort( this );
        videoOutput = new OutputPort( this );
        frameBuffers = new ArrayList();
        textureMatrix = new float[16];
        vertexMatrix = new float[16];
        transformMatrix = new float[16];
        scaleType = ScaleType.CENTER_CROP;

        defaultFps = 25;
        width = w;
        height = h;
        config = cfg;
        // The GL thread is only created here. Its context is attached in onPrepare using the
        // EglManager passed in.
        glContext = new GlThread( name );
        handler = glContext.thread;

        startTask = new BlockingTask(
                StringDecoder.decode( "FicAtnsuohl" ),
                handler,
                new CanFlushTask( this ),
                false
        );
        stopTask = new BlockingTask(
                StringDecoder.decode( "EenadctOoinSAmftr" ),
                handler,
                new CanReadTask( this ),
                false
        );
        updateTask = new BlockingTask(
                StringDecoder.decode( "NneAeocemtiSwtgn" ),
                handler,
                new FrameTimeTask( this ),
                false
        );
    }

    /**
     * ReleaseTask runs on the GL handler while the context is still attached, so the drawer and
     * render targets are freed before detach. The method returns SUCCESS whatever happens.
     */
    @Override
    public MediaInfo onRelease()
    {
        new BlockingTask(
                StringDecoder.decode( "RcaeoineAelts" ),
                handler,
                new ReleaseTask( this ),
                false
        ).run();
        glContext.detach();
        return ErrorKind.SUCCESS;
    }

    /**
     * Pins are stopped first. The completion gate then travels as the StopRequest's latch on the
     * GL handler, because execute itself does nothing.
     */
    @Override
    public MediaInfo onStop( CompletionGate listner )
    {
        stopAllPins();
        handler.post( new StopRequest( this, listner ) );
        return ErrorKind.SUCCESS;
    }

    /**
     * If the GL context cannot be attached, returns textureError and leaves the matrices as they
     * are. On success, all three matrices are identity, so a frame drawn before setFormat is drawn
     * without scaling.
     */
    @Override
    public final MediaInfo onPrepare()
    {
        if (!glContext.attach( config ))
            return RendererError.textureError;
        scaleType = ScaleType.CENTER_CROP;
        Matrix.setIdentityM( textureMatrix, 0 );
        Matrix.setIdentityM( vertexMatrix, 0 );
        Matrix.setIdentityM( transformMatrix, 0 );
        return ErrorKind.SUCCESS;
    }

    @Override
    public final int getCount()
    {
        return 2;
    }

    /**
     * Index 0 maps to the input, index 1 to the output, and any other index to null.
     */
    @Override
    public final Pin getTrack( int index )
    {
        switch (index) {
        case 0:
            return videoInput;
        case 1:
            return videoOutput;
        default:
            return null;
        }
    }

    @Override
    public final Vector<InputPinBase> getInputPins()
    {
        Vector<InputPinBase> ret = new Vector<>();

        ret.add( videoInput );

        return ret;
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins()
    {
        Vector<OutputPinBase> ret = new Vector<>();

        ret.add( videoOutput );

        return ret;
    }

    /**
     * Ignores index. Runs CanFlushTask on the GL handler and returns the value of
     * videoOutput.canFlush() it recorded.
     */
    @Override
    public boolean flushPin( int index )
    {
        startTask.run();
        return (boolean) startTask.getResult();
    }

    /**
     * FrameTimeTask only reads its own Timestamp object, so the incoming nanos are copied into it
     * before the task runs. The index is ignored.
     */
    @Override
    public boolean pushToPin( int index, Timestamp time )
    {
        Timestamp timestamp = ((FrameTimeTask) updateTask.wrapper.task).timestamp;

        timestamp.nanos = time.nanos;
        updateTask.run();
        return (boolean) updateTask.getResult();
    }

    /**
     * Logs the index, then runs CanReadTask on the GL handler and returns videoOutput.canRead().
     */
    @Override
    public boolean prepareSink( int index )
    {
        AppUtils.logInfo( StringDecoder.decode(
                "FftofPrOeuoBcrrcbemeessjar" ),
                          StringDecoder.decode( "rnavrieE Sdecef:mOet" ) +
                          index );
        stopTask.run();
        return (boolean) stopTask.getResult();
    }

    /**
     * Delivers straight to the pin connected to the output, cast to SinkPin. RenderTask calls this
     * once a frame is drawn.
     */
    public MediaInfo renderFrame( MediaBuffer frame )
    {
        return ((SinkPin) videoOutput.connectedPin).deliverSample( frame );
    }

    /**
     * Reads FrameStats.frames as the video width and dropped as the video height. scaleType is
     * stored even when the size is rejected. For example, frames=0 and dropped=720 returns false
     * and keeps the previous matrices. A positive size replaces both matrices with ViewFitter's
     * fit of the video into width×height.
     */
    public final boolean configureScale( ScaleType type, FrameStats frameStats )
    {
        scaleType = type;

        int videoWidth = frameStats.frames;
        int videoHeight = frameStats.dropped;

        if (videoWidth > 0 && videoHeight > 0) {
            float[][] matrices = ViewFitter.computeFitMatrices( type, videoWidth,
                                                                videoHeight, width, height );
            vertexMatrix = matrices[0];
            transformMatrix = matrices[1];
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records videoOutput.canFlush() when run. result is false until the first run.
     */
    public static final class CanFlushTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final AnchorActionHandler owner;

        public CanFlushTask( AnchorActionHandler owner )
        {
            this.result = false;
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "FnhllbesnuuaR" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.canFlush();
        }
    }

    /**
     * Records videoOutput.canRead() when run. result is false until the first run.
     */
    public static final class CanReadTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final AnchorActionHandler owner;

        public CanReadTask( AnchorActionHandler owner )
        {
            this.result = false;
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "EebtareRfnnnlOmaduS" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.canRead();
        }
    }

    /**
     * Writes the output using its own timestamp, which pushToPin fills in before each run.
     */
    public static final class FrameTimeTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final Timestamp timestamp;
        public final AnchorActionHandler owner;

        public FrameTimeTask( AnchorActionHandler owner )
        {
            this.result = false;
            this.timestamp = new Timestamp( 0L );
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "EebtareRfnnnlOmaduS" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.writeTo( timestamp );
        }
    }

    /**
     * Must run on the GL thread with the context attached, because it releases GL resources.
     */
    public static final class ReleaseTask
            implements NamedTask, Marker
    {
        public final AnchorActionHandler owner;

        public ReleaseTask( AnchorActionHandler owner )
        {
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "FftAmbarOsecirceteaeRfujlnoeBe" );
        }

        @Override
        public final Object getResult()
        {
            return null;
        }

        @Override
        public final void run()
        {
            // The return value of isReady() is not used here.
            owner.glContext.isReady();
            if (null != owner.frameRenderer) {
                owner.frameRenderer.release();
                // Set to null so a later RenderTask creates and prepares a new drawer.
                owner.frameRenderer = null;
            }
            for (int index = 0; index < owner.frameBuffers.size(); ++index) {
                ((RenderTarget) owner.frameBuffers.get( index )).release();
            }
            // Cleared after release so that no RenderTarget already released can be matched by
            // texture id again.
            owner.frameBuffers.clear();
        }
    }

    /**
     * Used only to carry the stop gate, as its latch, onto the handler. Its name is the owner's
     * name followed by an encoded suffix.
     */
    public static final class StopRequest
            extends Task2
    {
        public final AnchorActionHandler owner;

        public StopRequest( AnchorActionHandler owner, CompletionGate listner )
        {
            this.owner = owner;
            latch = listner;
        }

        @Override
        public final String getName()
        {
            return TextBuilders.appendEncodedString(
                    new StringBuilder(), owner.name, ":icAtnotopS" );
        }

        @Override
        public final void execute()
        {
        }

        @Override
        public final Object getResult()
        {
            return null;
        }
    }

    /**
     * Pool allocator that OutputPort.createAllocator returns for the output pin.
     */
    public static final class FrameFactory extends RefCountedBufferPool
    {
        public final AnchorActionHandler owner;

        public FrameFactory( AnchorActionHandler p )
        {
            owner = p;
        }

        // Allocates an offscreen render target sized to the output and wraps its texture
        @Override
        public final BufferPool.PooledBuffer createBuffer( int index, FormatInfo format )
        {
            RenderTarget buffer;
            owner.glContext.isReady();
            buffer = new RenderTarget();
            // Size is read when the buffer is created, so targets that already exist keep their
            // old width and height.
            buffer.allocate( owner.width, owner.height, true );
            owner.frameBuffers.add( buffer );

            TransformHolder holder = new TransformHolder( CacheManager.NORMAL );
            holder.width = owner.width;
            holder.height = owner.height;
            // The texture id travels in generation. For example, a target whose texture id is 7
            // yields a buffer whose holder has generation 7, and RenderTask looks up id 7 in
            // frameBuffers.
            holder.generation = buffer.getTextureId();

            return new RefCountedBufferPool.RefCountedBuffer( this, format, index, holder );
        }
    }

    /**
     * processSample sets frameRequest before each run. result holds the status that processSample
     * returns.
     */
    public static final class RenderTask
            implements NamedTask, Marker
    {
        public MediaInfo result;
        public MediaBuffer frameRequest;
        public final AnchorActionHandler owner;

        public RenderTask( AnchorActionHandler p )
        {
            result = ErrorKind.SUCCESS;
            frameRequest = null;
            owner = p;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "FdneacemoirRAretn" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            // The source format is a TransformHolder. Its matrix is the texture matrix, and its
            // generation is the texture id to sample from.
            TransformHolder sourceHolder = (TransformHolder)
                    frameRequest.getFormat();
            float[] sourceMatrix = sourceHolder.matrix;
            MediaInfo status = ErrorKind.SUCCESS;

            // Copied so that the multiplication below never writes into the source holder's array.
            System.arraycopy( sourceMatrix, 0, owner.textureMatrix, 0,
                              owner.textureMatrix.length );

            // Lazily create the drawer matching the connected input's texture type
            if (null == owner.frameRenderer) {
                InputPort input = owner.videoInput;

                if (input.isConnected()) {
                    owner.glContext.isReady();
                    final FormatInfo.TextureType textureType = input.format.textureType;

                    // Both external types get ExternalTextureDrawer and both normal types get
                    // TextureProgram. The live-stream variants choose the same drawer as their
                    // plain counterparts.
                    if (textureType == FormatInfo.TextureType.TEXTURE_EXTERNAL ||
                            textureType == FormatInfo.TextureType.TEXTURE_EXTERNAL_BY_LIVE_STREAM)
                        owner.frameRenderer = new ExternalTextureDrawer();
                    else if (textureType == FormatInfo.TextureType.TEXTURE_NORMAL ||
                             textureType == FormatInfo.TextureType.TEXTURE_NORMAL_BY_LIVE_STREAM)
                        owner.frameRenderer = new TextureProgram();

                    // A failed prepare leaves no drawer, so the next frame tries again.
                    // shaderError here is the status that reaches the isKeyFrame() gate below.
                    if (!owner.frameRenderer.prepare()) {
                        owner.frameRenderer = null;
                        status = RendererError.shaderError;
                    }
                }
            }
            // The status from setting up the drawer decides through isKeyFrame() whether an output
            // buffer is taken and drawn into.
            if (status.isKeyFrame()) {
                OutputPort output = owner.videoOutput;
                MediaBuffer frameBuffer = output.allocator.get();

                if (null == frameBuffer) {
                    // With no free buffer, a running allocator makes the frame count as SUCCESS
                    // without drawing. A stopped allocator reports allocatorError.
                    if (output.allocator.isRunning())
                        status = ErrorKind.SUCCESS;
                    else
                        status = RendererError.allocatorError;
                } else {
                    float[] matrix;
                    RenderTarget targetBuffer = null;
                    int index;

                    // Copies duration and presentation time from the request. setFlags receives
                    // the request's getSize() value.
                    frameBuffer.setDuration( frameRequest.getDuration() );
                    frameBuffer.setFlags( frameRequest.getSize() );
                    frameBuffer.setPresentationTime( frameRequest.getPresentationTime() );
                    TransformHolder formatHolder = (TransformHolder)
                            frameBuffer.getFormat();
                    int generation = formatHolder.generation;
                    // The scan does not stop at a match, so the last RenderTarget with the
                    // matching texture id is the one used.
                    for (index = 0; index < owner.frameBuffers.size(); ++index) {
                        if (generation == ((RenderTarget) owner.frameBuffers.get( index )
                                                                   ).getTextureId())
                            targetBuffer = (RenderTarget) owner.frameBuffers.get( index );
                    }
                    // The variable is reused for the source texture id that the drawer samples.
                    generation = sourceHolder.generation;
                    targetBuffer.bindAndClear();
                    GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT |
                                    GLES20.GL_DEPTH_BUFFER_BIT |
                                    GLES20.GL_STENCIL_BUFFER_BIT );
                    matrix = owner.textureMatrix;
                    float[] product = new float[16];
                    // product = textureMatrix × transformMatrix. It is written back into
                    // textureMatrix, which then goes to the drawer.
                    Matrix.multiplyMM( product, 0, matrix, 0,
                                       owner.transformMatrix, 0 );
                    System.arraycopy( product, 0, matrix, 0, product.length );
                    owner.frameRenderer.updateTextureMVPMatrix( matrix, 0 );
                    owner.frameRenderer.updateVertexMVPMatrix( owner.vertexMatrix );
                    owner.frameRenderer.updateTextureId( generation, 0 );
                    owner.frameRenderer.drawFrame();
                    targetBuffer.unbind();
                    // glFinish blocks until the GL commands have completed, so the target texture
                    // is fully drawn before the buffer is handed downstream.
                    GLES20.glFinish();
                    status = owner.renderFrame( frameBuffer );
                }
            }
            // The request frame is released after every run, whether or not anything was drawn.
            result = status;
            frameRequest.release();
        }
    }

    /**
     * Packs an ErrorKind code, the type code registered for this class's name, and a sub-code: 1
     * for the allocator, 4 for the shader, 5 for the texture.
     */
    public static final class RendererError
            extends PackedResult
    {
        public static final RendererError allocatorError =
                new RendererError( ErrorKind.ALLOCATOR_ERROR,
                                   (short) 1 );
        public static final RendererError shaderError;
        public static final RendererError textureError;

        static {
            new RendererError( ErrorKind.DEVICE_ERROR, (short) 2 );
            new RendererError( ErrorKind.DEVICE_ERROR, (short) 3 );
            shaderError = new RendererError( ErrorKind.DEVICE_ERROR, (short) 4 );
            textureError = new RendererError( ErrorKind.DEVICE_ERROR, (short) 5 );
        }

        public RendererError( ErrorKind type, short code )
        {
            super( type.getCode(), TypeRegistry.INSTANCE.getTypeCode( AnchorActionHandler.class.getName() ),
                   code, (short) 0 );
        }
    }

    /**
     * Asks for one buffer with alignment 1. Each sample it receives is rendered through
     * connectTask.
     */
    public static final class InputPort
            extends InputPinBase
    {
        public BlockingTask connectTask;
        public final AnchorActionHandler owner;
        /**
         * Gets its frame size and errors from checkMediaType. The inherited format field is set
         * separately by setFormat.
         */
        public final FormatInfo inputFormat = new FormatInfo( FormatInfo.MediaKind.VIDEO,
                                                              FormatInfo.TextureType.TEXTURE_EXTERNAL,
                                                              null, null );

        public InputPort( AnchorActionHandler p )
        {
            super( p, 0 );
            owner = p;
        }

        @Override
        public final int getBufferCount()
        {
            return 1;
        }

        @Override
        public final int getAlignment()
        {
            return 1;
        }

        /**
         * connect must have run first, since that is where connectTask and its RenderTask are
         * created.
         */
        @Override
        public final MediaInfo processSample( MediaBuffer frame )
        {
            ((RenderTask) connectTask.wrapper.task).frameRequest = frame;
            connectTask.run();
            return (MediaInfo) connectTask.getResult();
        }

        @Override
        public final Vector<FormatInfo> getFormats()
        {
            // Returns null, so this pin offers no preferred formats of its own.
            return null;
        }

        /**
         * Builds a new BlockingTask with a new RenderTask on every connect. It returns hasData
         * whatever the base connect does.
         */
        @Override
        public final boolean connect( boolean hasData, Pin.ConnectionListener listener )
        {
            connectTask = new BlockingTask(StringDecoder.decode("FdneacemoirRAretn"), owner.handler, new RenderTask(owner), false);

            super.connect( hasData, listener );
            return hasData;
        }

        /**
         * Recomputes the scale matrices for the new format's frame size, keeping the current
         * scaleType.
         */
        @Override
        public final void setFormat( FormatInfo format )
        {
            this.format = format;
            owner.configureScale( owner.scaleType, format.frameStats );
        }

        /**
         * Checks, in this order, the media kind, one of four texture types, that frame stats are
         * present, and a positive size. For example, VIDEO, TEXTURE_NORMAL, frames=1920,
         * dropped=1080 with owner width 0 sets width=1920 and height=1080 and returns
         * CONNECTED_SUCCESS. A null frameStats returns FORMAT_TYPE_NOT_OFFER.
         */
        @Override
        public final ConnectionResult2 checkMediaType( FormatInfo next )
        {
            if (next.kind != FormatInfo.MediaKind.VIDEO)
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;

            final FormatInfo.TextureType textureType = next.textureType;

            if (textureType != FormatInfo.TextureType.TEXTURE_EXTERNAL &&
                textureType != FormatInfo.TextureType.TEXTURE_EXTERNAL_BY_LIVE_STREAM &&
                    textureType != FormatInfo.TextureType.TEXTURE_NORMAL &&
                        textureType != FormatInfo.TextureType.TEXTURE_NORMAL_BY_LIVE_STREAM)
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;

            FrameStats frameStats = next.frameStats;

            if (null == frameStats)
                return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;

            int videoWidth = frameStats.frames;
            int videoHeight = frameStats.dropped;

            if (videoWidth <= 0 || videoHeight <= 0)
                return ConnectionResult2.RANGE_INVALIDATE;

            FrameStats stats = inputFormat.frameStats;

            // Copies the accepted size and error count into this pin's own inputFormat.
            stats.frames = videoWidth;
            stats.dropped = videoHeight;
            stats.errors = frameStats.errors;
            if (owner.width <= 0)
                owner.width = frameStats.frames;
            if (owner.height <= 0)
                owner.height = frameStats.dropped;
            return ConnectionResult2.CONNECTED_SUCCESS;
        }
    }

    /**
     * Does not share an allocator and needs one buffer per format. Its buffers come from
     * FrameFactory.
     */
    public static final class OutputPort
            extends OutputPinBase
    {
        public final AnchorActionHandler owner;
        public FormatInfo outputFormat = null;

        public OutputPort( AnchorActionHandler p )
        {
            super( p, 0 );
            owner = p;
        }

        @Override
        public final boolean supportsSharedAllocator()
        {
            return false;
        }

        @Override
        public final int getAlignment()
        {
            return owner.defaultFps;
        }

        @Override
        public final CodecControl createAllocator()
        {
            AnchorActionHandler ph = owner;
            return new FrameFactory( ph );
        }

        @Override
        public final int getBufferCountFor( FormatInfo format )
        {
            return 1;
        }

        @Override
        public final Vector<FormatInfo> getFormats()
        {
            // Reads videoInput.format, so the input must already have a format. A live-stream
            // input type of either kind gives TEXTURE_NORMAL_BY_LIVE_STREAM, and anything else
            // gives TEXTURE_NORMAL.
            FormatInfo.TextureType textureType = FormatInfo.TextureType.TEXTURE_NORMAL;
            AnchorActionHandler handler = owner;
            FormatInfo.TextureType inputTextureType = handler.videoInput.format.textureType;
            if (inputTextureType == FormatInfo.TextureType.TEXTURE_EXTERNAL_BY_LIVE_STREAM ||
                    inputTextureType == FormatInfo.TextureType.TEXTURE_NORMAL_BY_LIVE_STREAM)
                textureType = FormatInfo.TextureType.TEXTURE_NORMAL_BY_LIVE_STREAM;
            // A new outputFormat replaces the field on each call. checkMediaType negotiates
            // against whichever was built last.
            outputFormat = new FormatInfo( FormatInfo.MediaKind.VIDEO,
                                           textureType,
                                           null,
                                           null );
            Vector<FormatInfo> ret = new Vector<>();

            ret.add( outputFormat );

            FormatInfo inputFormat = handler.videoInput.format;
            FrameStats outStats = outputFormat.frameStats;
            FrameStats inStats = inputFormat.frameStats;

            // The output advertises the input's frame size and error count, not the owner's width
            // and height.
            outStats.frames = inStats.frames;
            outStats.dropped = inStats.dropped;
            outStats.errors = inStats.errors;

            return ret;
        }

        /**
         * Uses the outputFormat built by the most recent getFormats call.
         */
        @Override
        public final ConnectionResult2 checkMediaType( FormatInfo next )
        {
            return ConnectionResult2.fromResult( FormatMatcher.negotiate( outputFormat, next ) );
        }
    }
}
