package app.audio3;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.format.AudioFormatInfo;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.device.util.AppUtils;
import app.egl.surface.EglSurfaceController;
import app.gl.core.ViewFitter;
import app.gl.filter.BaseDrawer;
import app.gl.filter.ExternalTextureDrawer;
import app.gl.filter.TextureProgram;
import app.media.Marker;
import app.media3.SurfaceFormat;
import app.media3.TransformHolder;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.state.Pair2;
import app.state.ScaleType;
import app.stream.FrameSource;
import app.task3.BlockingTask;
import app.task3.ObjectPool;
import app.task3.Task2;
import app.util.text.TextBuilders;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.SinkPin;
import gl.egl.EglManager;
import gl.egl.GlThread;

import java.util.Vector;
import StringDecoder.StringDecoder;

/**
 * Pipeline node that bridges codec output to a GL rendering surface.
 *
 * Receives TEXTURE-tagged frames from the input pin, renders them
 * with the drawer chosen for the texture type,
 * and outputs the result as SURFACE-tagged samples.
 *
 */
@SuppressWarnings("unused")
public final class AppContext extends MultiPinNode
	implements FrameSource
{

	// ── Rendering pipeline ──────────────────────────────────────────

	public final GlThread sessionConfig;
	public BaseDrawer glRenderer;
	public final EglSurfaceController eglSurface = new EglSurfaceController();

	// ── Matrices ────────────────────────────────────────────────────

	/** Model-View-Projection matrix for vertex transformation. */
	public float[] mvpMatrix = new float[4 * 4];
	/** Texture transform matrix. */
	public float[] transformMatrix = new float[4 * 4];

	// ── Pins ────────────────────────────────────────────────────────

	public final VideoInputPort inputPort = new VideoInputPort(this);
	public final VideoOutputPort outputPort = new VideoOutputPort(this);

	// ── State ───────────────────────────────────────────────────────

	public ScaleType scaleType = ScaleType.CENTER_CROP;
	public int frameWidth = 0;
	public int frameHeight = 0;
	public int viewWidth = 0;
	public int viewHeight = 0;

	// ── Task queue ──────────────────────────────────────────────────

	/** Handler of the GL thread that runs the tasks below. */
	public final HandlerThread2 connectionContext;

	public final BlockingTask supportTask;
	public final BlockingTask formatProbeTask;
	public final BlockingTask releaseTask;
	public final BlockingTask prepareTask;
	public final BlockingTask frameTask;

	public final boolean glEnabled = true;

	// ── Construction ────────────────────────────────────────────────

	/**
	 * Constructor.
	 * @param name         Node name
	 * @param eglDisplay   EGL manager used to initialize the GL thread
	 */
	public AppContext(String name, EglManager eglDisplay)
	{
		super(name);

		// Both matrices start as identity, so a draw made before any frame or view size is known
		// applies no transform.
		Matrix.setIdentityM(mvpMatrix, 0);
		Matrix.setIdentityM(transformMatrix, 0);

		// The GL thread is built here but only initialized in onPrepare; every task below is bound
		// to its handler and runs on that thread.
		this.sessionConfig = new GlThread(name);
		this.connectionContext = this.sessionConfig.thread;

		// Each BlockingTask wraps one reusable task object, so callers set that object's fields
		// and then call run() and getResult() on the same BlockingTask.
		prepareTask      = new BlockingTask(StringDecoder.decode("EanlziicttigoainlinotIA"), connectionContext, new TexturePrepareTask(this), false);
		releaseTask      = new BlockingTask(StringDecoder.decode("EsgAeocaeeiRltln"), connectionContext, new TextureReleaseTask(this), false);
		formatProbeTask  = new BlockingTask(StringDecoder.decode("FicAtnsuohl"), connectionContext, new FormatQueryTask(outputPort), false);
		supportTask      = new BlockingTask(StringDecoder.decode("EenadctOoinSAmftr"), connectionContext, new SupportQueryTask(outputPort), false);
		frameTask        = new BlockingTask(StringDecoder.decode("NneAeocemtiSwtgn"), connectionContext, new FrameAcquireTask(this), false);

		this.sourceInfo = eglDisplay;
	}

	public final EglManager sourceInfo;

	public static final class RenderStatus extends PackedResult {
		/**
		 * Each status packs its error kind, the type code registered for this class name, a value
		 * from 1 to 4 and a trailing zero.
		 */
		public static final RenderStatus CODEC_ERROR_STATUS =
		new RenderStatus(ErrorKind.CODEC_ERROR, (short)1);
		public static final RenderStatus ALLOCATOR_ERROR_STATUS =
		new RenderStatus(ErrorKind.ALLOCATOR_ERROR, (short)2);
		public static final RenderStatus SUCCESS_STATUS =
		new RenderStatus(ErrorKind.SUCCESS, (short)3);
		public static final RenderStatus DEVICE_ERROR_STATUS =
		new RenderStatus(ErrorKind.DEVICE_ERROR, (short)4);

		public RenderStatus(
			ErrorKind errorKind,
			short errorValue
		) {
			super(
				errorKind.getCode(),
				TypeRegistry.INSTANCE.getTypeCode(AppContext.class.getName()),
				errorValue,
				(short)0x0000
			);
		}
	}

	/**
	 * Runs writeTo() of the output pin on the GL thread.
	 * @param sinkIndex  Target pin index
	 * @param duration   Timestamp handed to writeTo()
	 * @return the result of writeTo()
	 */
	@Override
	public boolean pushToPin(
		int sinkIndex,
		Timestamp duration
	) {
		FrameAcquireTask frameTask_ =
		(FrameAcquireTask)this.frameTask.wrapper.task;
		// The timestamp value is copied into the task's own Timestamp, which is reused and
		// overwritten on every call.
		frameTask_.sampleTime.nanos = duration.nanos;
		this.frameTask.run();
		return (boolean)this.frameTask.getResult();
	}

	/**
	 * Runs canFlush() of the output pin on the GL thread.
	 */
	@Override
	public boolean flushPin(int sourceIndex)
	{
		this.formatProbeTask.run();
		return (boolean)this.formatProbeTask.getResult();
	}

	/**
	 * Runs canRead() of the output pin on the GL thread.
	 */
	@Override
	public boolean prepareSink(int sinkIndex)
	{
		this.supportTask.run();
		return (boolean)this.supportTask.getResult();
	}

	/**
	 * Releases the drawer and the EGL surface, then detaches the GL thread.
	 */
	@Override
	public MediaInfo onRelease()
	{
		// Drawer and surface release runs on the GL thread before that thread is detached.
		this.releaseTask.run();
		this.sessionConfig.detach();
		return ErrorKind.SUCCESS;
	}

	// ── Input Pin ───────────────────────────────────────────────────

	/**
	 * Video input pin implementation.
	 */
	public static final class VideoInputPort
		extends InputPinBase
	{
		public BlockingTask probeTask;

		public int mediaType;

		public final AppContext renderer;

		public final FrameRenderTask frameTask;

		public final ObjectPool sessionPool;

		public VideoInputPort(
			AppContext appContext
		) {
			super(appContext, 0);
			this.renderer = appContext;
			this.frameTask = new FrameRenderTask(this.renderer);
			this.sessionPool =
			new ObjectPool(
				new RenderSessionHandle
				.RenderSessionFactory(this.renderer));
		}

		@Override
		public int getAlignment(){
			return 1;
		}
		
		@Override
		public int getBufferCount(){
			// This pin asks for no buffers of its own.
			return 0x00;
		}

		/**
		 * Receives a texture-tagged frame and renders it to the target surface,
		 * directly on the GL thread when glEnabled is set, otherwise through
		 * a pooled task posted to that thread.
		 */
		@Override
		public MediaInfo
		processSample(
			MediaBuffer sample
		) {
			// The generation field of the frame's format is kept as mediaType and is later handed
			// to the drawer as the texture id.
			this.mediaType =
			((TransformHolder)sample.getFormat()).generation;
			MediaInfo returnStatus = ErrorKind.SUCCESS;
			// probeTask is created in onConnect, so a frame arriving before onConnect would find
			// it null on this path.
			if(this.renderer.glEnabled){
				FrameRenderTask
				frameTask_ =
				((FrameRenderTask)(this.probeTask.wrapper.task));
				frameTask_.setFrame(sample);
				this.probeTask.run();
				returnStatus = (MediaInfo)this.probeTask.getResult();
			}
			else {
				// On this path the call returns SUCCESS at once and the render result is never
				// reported back; the frame is released by the task's run() or by the handle's
				// onReset().
				RenderSessionHandle handle =
				(RenderSessionHandle)this.sessionPool.acquire();
				handle.frameTask.setFrame(sample);
				this.renderer.connectionContext.post(handle);
			}
			return returnStatus;
		}

		@Override
		public Vector<FormatInfo>
		getFormats() {
			return null;
		}

		@Override
		public boolean onConnect(
			boolean connected,
			Pin.Owner owner
		) {
			// The render task runs on the GL thread's handler, so it is only created once
			// glEnabled is known to be set.
			if(this.renderer.glEnabled){
				this.probeTask = new BlockingTask(StringDecoder.decode("TeietRneuecAotdnxrr"), this.renderer.connectionContext, this.frameTask, false/* needNotification */);
			}
			super.onConnect(connected, owner);
			return connected;
		}

		/**
		 * Validates the proposed format and prepares the matching drawer.
		 */
		@Override
		public ConnectionResult2
		checkMediaType(
			FormatInfo context
		) {
			// The checks run in this order, so a non-video format reports MAJOR_TYPE_NOT_MATCHED
			// even if its other fields are also wrong.
			if(context.mediaKind != FormatInfo.MediaKind.VIDEO){
				/*not video*/
				return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			}
			if(context.audioInfo == null) {
				/*no format info*/
				return ConnectionResult2.FORMAT_TYPE_NOT_OFFER;
			}
			if(context.subType != FormatInfo.TextureKind.TEXTURE_EXTERNAL
				&& context.subType != FormatInfo.TextureKind.TEXTURE_NORMAL
				&& context.subType != FormatInfo.TextureKind.TEXTURE_EXTERNAL_BY_LIVE_STREAM
				&& context.subType != FormatInfo.TextureKind.TEXTURE_NORMAL_BY_LIVE_STREAM){
				/*not supported texture type*/
				return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
			}
			// The drawer is built on the GL thread for the accepted texture type; each successful
			// negotiation replaces the previous drawer.
			BlockingTask prepareTask_ = this.renderer.prepareTask;
			TexturePrepareTask prepareTask__ = (TexturePrepareTask)prepareTask_.wrapper.task;
			prepareTask__.textureType = context.subType;
			// A false result from the prepare task, including an unset texture type, turns into
			// CONNECTED_FAILED.
			prepareTask_.run();
			if(((Boolean)this.renderer.prepareTask.getResult()) == false){
				return ConnectionResult2.CONNECTED_FAILED;
			}
			return ConnectionResult2.CONNECTED_SUCCESS;
		}
	}

	// ── Output Pin ──────────────────────────────────────────────────

	/**
	 * Video output pin implementation.
	 *
	 * Offers a SURFACE_WINDOW video format bound to the GL thread.
	 */
	public static
	final class VideoOutputPort
		extends OutputPinBase
	{
		public final AppContext renderer;

		public VideoOutputPort(
			AppContext appContext
		) {
			super(appContext, 0);
			this.renderer = appContext;
		}

		/**
		 * Returns the offered output formats.
		 */
		@Override
		public Vector<FormatInfo>
		getFormats()
		{
			// The offered format carries the GL thread's handler and EGL state, so the downstream
			// side can reach the same GL context.
			FormatInfo formatDesc =
			new FormatInfo(FormatInfo.MediaKind.VIDEO,
				FormatInfo.TextureKind.SURFACE_WINDOW,
				new AudioFormatInfo(),
				new Pair2(this.renderer.connectionContext,
					this.renderer.sessionConfig.eglState)
			);
			Vector<FormatInfo> formats = new Vector<FormatInfo>();
			formats.add(formatDesc);
			return formats;
		}

		/** Always 1.
		 */
		@Override
		public int
		getBufferCountFor(
			FormatInfo proposed
		) {
			return 1;
		}

		/**
		 * Always 1.
		 */
		@Override
		public int getAlignment(){
			return 1;
		}
		/**
		 * Checks the proposed format against the offered output formats.
		 */
		@Override
		public ConnectionResult2
		checkMediaType(
			FormatInfo proposed
		) {
			ConnectionResult2 result =
			ConnectionResult2.CONNECTED_FAILED;
			// result keeps the reason from the last mismatch; with no offered formats it stays
			// CONNECTED_FAILED.
			for(FormatInfo mediaProfile
				: this.getFormats()
			) {
				if(mediaProfile.mediaKind != proposed.mediaKind){
					result =
						ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
					continue;
				}
				if(mediaProfile.subType != proposed.subType) {
					result = ConnectionResult2.SUB_TYPE_NOT_MATCHED;
					continue;
				}
				return ConnectionResult2.CONNECTED_SUCCESS;
			}
			return result;
		}

	}

	// ── MultiPinNode overrides ──────────────────────────────────────

	@Override
	public Vector<InputPinBase>
	getInputPins()
	{
		Vector<InputPinBase> pins = new Vector<InputPinBase>();
		pins.add(this.inputPort);
		return pins;
	}

	@Override
	public Vector<OutputPinBase>
	getOutputPins()
	{
		Vector<OutputPinBase> outPins =
		new Vector<OutputPinBase>();
		outPins.add(this.outputPort);
		return outPins;
	}

	/** MultiPinNode */
	@Override
	public int getCount(){
		return 2;
	}

	@Override
	public Pin getTrack(int i){
		Pin portRet = null;
		// Index 0 is the input pin and 1 the output pin; any other index yields null.
		switch(i){
		case 0:
			portRet = this.inputPort;
			break;
		case 1:
			portRet = this.outputPort;
			break;
		}
		return portRet;
	}

	/** MultiPinNode */
	@Override
	public MediaInfo
	onPrepare()
	{
		// A failed GL thread initialization is reported as DEVICE_ERROR_STATUS.
		if(this.sessionConfig.attach(this.sourceInfo) == false){
			return RenderStatus.DEVICE_ERROR_STATUS;
		}
		return ErrorKind.SUCCESS;
	}

	// ── Stop ────────────────────────────────────────────────────────

	public static final class SurfaceStartTask extends Task2 {
		public final AppContext renderer;
		public SurfaceStartTask(
			AppContext renderer,
			final CompletionGate barrier
		) {
			this.renderer = renderer;
			this.latch = barrier;
		}
		@Override
		public String getName(){
			return TextBuilders.appendEncodedString(new StringBuilder(),
				this.renderer.name, ":icAtnotopS");
		}

		@Override
		public Object getResult(){
			return null;
		}
		/**
		 * Releases the EGL surface on the GL thread.
		 */
		@Override
		public void execute(){
			this.renderer.sessionConfig.isReady();
			this.renderer.eglSurface.release();
		}
	}

	@Override
	public MediaInfo
	onStop(final CompletionGate waitEvent)
	{
		// Pins are stopped before the surface release is posted; the release runs later on the GL
		// thread, and this method returns SUCCESS without waiting for it.
		stopAllPins();
		Task2 appTask1 = new SurfaceStartTask(this, waitEvent);
		this.connectionContext.post(appTask1);
		return ErrorKind.SUCCESS;
	}

	/**
	 * Creates and prepares the drawer for the negotiated texture type.
	 *
	 */
	public static final class TexturePrepareTask
	implements NamedTask, Marker
	{
		/// tag in TEXTURE buffer
		public FormatInfo.SubType textureType;
		public Boolean prepared;
		public final AppContext renderer;
		public TexturePrepareTask(
			AppContext renderer
		) {
			this.prepared = Boolean.FALSE;
			this.renderer = renderer;
		}

		//////////////////// NamedTask interface
		/**
		 * Returns the task name for diagnostic output.
		 *
		 * @return the task name
		 */
		@Override
		public String
		getName()
		{
			return StringDecoder.decode("EanlziicttigoainlinotIA");
		}

		/**
		 * Returns the task result.
		 *
		 * @return true if the drawer was prepared
		 */
		@Override
		public Object
		getResult()
		{
			return this.prepared;
		}

		@Override
		public void run()
		{
			this.renderer.sessionConfig.isReady();
			// A missing texture type reports false and leaves glRenderer unchanged.
			if(this.textureType == null){
				this.prepared = Boolean.FALSE;
				return;
			}
			// texture type
			switch(this.textureType){
			// Live-stream variants share the drawer of their base texture kind.
			case TEXTURE_NORMAL_BY_LIVE_STREAM:
			case TEXTURE_NORMAL:
				this.renderer.glRenderer = new TextureProgram();
				break;
			case TEXTURE_EXTERNAL_BY_LIVE_STREAM:
			case TEXTURE_EXTERNAL:
				this.renderer.glRenderer = new ExternalTextureDrawer();
				break;
			default:
				this.prepared = Boolean.FALSE;
				return;
			}
			// The drawer is assigned even when prepare() fails, so glRenderer may hold an
			// unprepared drawer.
			this.prepared = this.renderer.glRenderer.prepare();
		}
	}

	/**
	 * Releases the drawer and the EGL surface.
	 *
	 */
	public static final class TextureReleaseTask
	implements NamedTask, Marker
	{
		public final AppContext renderer;
		public TextureReleaseTask(
			AppContext renderer
		) {
			this.renderer = renderer;
		}

		//////////////////// NamedTask interface
		/**
		 * Returns the task name for diagnostic output.
		 *
		 * @return the task name
		 */
		@Override
		public String
		getName()
		{
			return StringDecoder.decode("EsgAeocaeeiRltln");
		}

		/**
		 * Returns the task result.
		 *
		 * @return always null
		 */
		@Override
		public Object
		getResult()
		{
			return null;
		}

		@Override
		public void run()
		{
			this.renderer.sessionConfig.isReady();
			// glRenderer stays null until a TexturePrepareTask has assigned a drawer, so it is only
			// released when present.
			if(this.renderer.glRenderer != null){
				this.renderer.glRenderer.release();
			}
			this.renderer.eglSurface.release();
		}
	}

	/**
	 * Runs canFlush() of the output pin.
	 *
	 */
	public static final class FormatQueryTask
	implements NamedTask, Marker
	{
		public Boolean formatResult;
		/**
		 * target pin
		 */
		public final OutputPinBase outputPort;
		/**
		 * Constructor.
		 *
		 * @param outputPort target pin
		 */
		public FormatQueryTask(
			VideoOutputPort outputPort
		) {
			this.formatResult = Boolean.FALSE;
			this.outputPort = outputPort;
		}

		/**
		 * (NamedTask interface) Returns the task name
		 * for diagnostic output.
		 *
		 * @return the task name for diagnostic output
		 */
		@Override
		public String getName()
		{
			return StringDecoder.decode("FicAtnsuohl");
		}

		/**
		 * (NamedTask interface) Returns the result of canFlush().
		 *
		 * @return the result of canFlush()
		 */
		@Override
		public Object getResult(){
			return this.formatResult;
		}

		/**
		 * (NamedTask interface) Executes canFlush() of the target pin.
		 */
		@Override
		public void run(){
			this.formatResult = this.outputPort.canFlush();
		}
	}

	/**
	 * Runs canRead() of the output pin.
	 *
	 */
	public static final class SupportQueryTask
	implements NamedTask, Marker
	{
		public Boolean supportResult;
		/**
		 * target pin
		 */
		public final OutputPinBase outputPort;
		/**
		 * Constructor.
		 * @param outputPort target pin
		 */
		public SupportQueryTask(
			VideoOutputPort outputPort
		) {
			this.supportResult = Boolean.FALSE;
			this.outputPort = outputPort;
		}

		/**
		 * (NamedTask interface) Returns the task name
		 * for diagnostic output.
		 *
		 * @return the task name for diagnostic output
		 */
		@Override
		public String getName()
		{
			return StringDecoder.decode("EenadctOoinSAmftr");
		}

		/**
		 * (NamedTask interface) Returns the result of canRead().
		 *
		 * @return the result of canRead()
		 */
		@Override
		public Object getResult(){
			return this.supportResult;
		}

		/**
		 * (NamedTask interface) Executes canRead to this instance.
		 * The returned result is the result of canRead()
		 */
		@Override
		public void run(){
			this.supportResult = this.outputPort.canRead();
		}
	}

	public static final class
	RenderSessionHandle
	extends ObjectPool.PoolItem
	{
		public final FrameRenderTask frameTask;
		public RenderSessionHandle(
			AppContext container
		){
			this.frameTask = new FrameRenderTask(container);
		}

		/**
		 * Releases a frame still held by the render task.
		 */
		@Override
		public void onReset(){
			// The field is cleared before release, so a handle reset twice releases the frame only
			// once.
			final MediaBuffer bufferRef = this.frameTask.currentFrame;
			if(bufferRef != null){
				this.frameTask.currentFrame = null;
				bufferRef.release();
			}
		}

		@Override
		public String getName(){
			return StringDecoder.decode("AgrAnedsTecuieclttynenixenoRSr");
		}

		@Override
		public void doWork()
		{
			this.frameTask.run();
		}

		/**
		 * a factory of {@link RenderSessionHandle}
		 *
		 */
		public static final class
		RenderSessionFactory
		implements ObjectPool.Factory, Marker
		{
			public final AppContext container;
			public RenderSessionFactory(
				AppContext reac
			){
				this.container = reac;
			}
			/**
			 * factory method
			 */
			@Override
			public ObjectPool.PoolItem create(){
				return new RenderSessionHandle(this.container);
			}
		}
	}

	/**
	 * Runs writeTo() of the output pin.
	 */
	public static
	final class FrameAcquireTask
	implements NamedTask, Marker
	{
		public Boolean frameResult;
		public final Timestamp sampleTime =
		new Timestamp(0x00);
		
		public final AppContext renderer;
		public FrameAcquireTask(
			AppContext renderer
		) {
			this.frameResult = Boolean.FALSE;
			this.renderer = renderer;
		}

		//////////////////// NamedTask interface
		/**
		 * Returns the task name for diagnostic output.
		 *
		 * @return the task name
		 */
		@Override
		public String
		getName()
		{
			return StringDecoder.decode("NneAeocemtiSwtgn");
		}

		/**
		 * Returns the task result.
		 *
		 * @return the result of writeTo()
		 */
		@Override
		public Object
		getResult()
		{
			return this.frameResult;
		}

		@Override
		public void run()
		{
			this.frameResult = this.renderer
				.outputPort.writeTo(sampleTime/* duration */);
		}
	}

	public static final
	class FrameRenderTask
	implements NamedTask, Marker
	{
		public int frameHeight;
		public MediaBuffer currentFrame;
		public int frameWidth;
		public final float[] transformMatrix = new float[4 * 4];
		public MediaInfo renderStatus;
		public final Timestamp frameTimestamp = new Timestamp(0x00); /* presentation time */
		public final Timestamp displayTimestamp = new Timestamp(0x00);

		public final AppContext renderer;
		
		public FrameRenderTask(
			final AppContext container
		){
			this.renderStatus = ErrorKind.SUCCESS;
			this.renderer = container;
			Matrix.setIdentityM(this.transformMatrix, 0);
		}

		/***
		 * store the sample to be rendered,
		 * and a height and width of video frame
		 ***/
		public void
		setFrame(
			final MediaBuffer bufferRef
		){
			// The buffer stays owned by this task until run() or the pool's onReset() releases it.
			this.currentFrame = bufferRef;
			this.displayTimestamp.nanos =
				bufferRef.getDuration().nanos; /* presentation duration */
			this.frameTimestamp.nanos =
				bufferRef.getPresentationTime().nanos; /* presentation time */
			final TransformHolder
			transformHolder =
			(TransformHolder)bufferRef.getFormat();
			// A size of zero or less falls back to the negotiated input size; with a width of 0
			// and an input format of 1920 wide, frameWidth becomes 1920.
			this.frameWidth  = transformHolder.width;
			this.frameHeight = transformHolder.height;
			// fall back to the negotiated input size
			if(this.frameWidth <= 0){
				this.frameWidth = this.renderer.inputPort.format.size.width;
			}
			// The transform matrix is copied into this task's array, so the multiply in
			// renderToSurface does not alter the buffer's own matrix.
			if(this.frameHeight <= 0){
				this.frameHeight = this.renderer.inputPort.format.size.height;
			}
			System.arraycopy(
				((TransformHolder)bufferRef.getFormat()).matrix, 0,
				this.transformMatrix, 0,
				this.transformMatrix.length
			);
		}

		//////////////////// NamedTask interface
		/**
		 * Returns the task name for diagnostic output.
		 *
		 * @return the task name
		 */
		@Override
		public String
		getName()
		{
			return StringDecoder.decode("StxdneuAlTegecxRnrieErlroieanentt");
		}

		/**
		 * Returns the result of the last rendering.
		 *
		 * @return the result of this task
		 */
		@Override
		public Object
		getResult()
		{
			return this.renderStatus;
		}

		/**
		 * render the sample to target surface
		 * with GL process
		 */
		public void renderToSurface()
		{
			// stop rendering once a previous render failed
			if(!this.renderStatus.isKeyFrame()){
				// While renderStatus holds a failure from an earlier frame, every later frame is
				// skipped and only released by run().
				return;
			}
			AppContext container = this.renderer;
			CodecControl codecControl =
			container.outputPort.allocator;
			// With no output buffer available, the frame is dropped; this counts as SUCCESS while
			// the codec is still running, otherwise as ALLOCATOR_ERROR_STATUS.
			final MediaBuffer targetSample = codecControl.get();
			if(targetSample == null){
				this.renderStatus =
				codecControl.isRunning()
				? ErrorKind.SUCCESS
				: RenderStatus.ALLOCATOR_ERROR_STATUS;
				return;
			}
			final SurfaceFormat surfaceFormat =
			(SurfaceFormat)targetSample.getFormat();
			final Surface targetSurface = surfaceFormat.surface;
			// A buffer without a surface is handed back and the frame is counted as rendered.
			if(targetSurface == null){
				targetSample.release();
				this.renderStatus = RenderStatus.SUCCESS_STATUS;
				return;
			}

			// Update frame size and viewport if they changed
			int newFrameWidth  = this.frameWidth;
			int newFrameHeight = this.frameHeight;
			// The view size is read from the surface format's rotation and flags fields.
			int newViewWidth   = surfaceFormat.rotation;
			int newViewHeight  = surfaceFormat.flags;
			EglSurfaceController eglSurface_ = container.eglSurface;
			// A secure surface marks the frame as changed every time, so its EGL surface is
			// rebuilt on every frame.
			final boolean frameChanged =
			container.frameWidth != this.frameWidth
			|| container.frameHeight != this.frameHeight
			|| container.viewWidth != newViewWidth
			|| container.viewHeight != newViewHeight
			|| surfaceFormat.secure;
			if(eglSurface_.outputSurface
				!= targetSurface || frameChanged)
			{
				container.frameWidth  = this.frameWidth;
				container.frameHeight = this.frameHeight;
				container.viewWidth   = newViewWidth;
				container.viewHeight  = newViewHeight;
					// The old EGL surface is always released before a new one is created,
					// including when only the sizes changed.
					eglSurface_.release();
				if(eglSurface_.outputSurface != targetSurface){
					// set the new target surface
					eglSurface_.outputSurface = targetSurface;
				}
				// A failed surface creation sets CODEC_ERROR_STATUS, which blocks all later
				// renders through the status check at the top.
				if(eglSurface_.createSurface(
					container.sessionConfig.eglState,
					0,0
				) == false) {
					AppUtils.logError(container.name,
							StringDecoder.decode("WrpplSaada auricedeipnrffrrWp woeee"));
					targetSample.release();
					this.renderStatus = RenderStatus.CODEC_ERROR_STATUS;
					return;
				}
				eglSurface_.makeCurrent();
				GLES20.glViewport(0, 0, newViewWidth, newViewHeight);
				// Clear to black
				GLES20.glClearColor(0f, 0f, 0f, 1f);
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

				// Rebuild vertex and texture matrices for the new frame/view size
				container.scaleType = container.scaleType;
				// Matrices are only rebuilt when all four dimensions are nonzero; otherwise the
				// previous mvpMatrix and transformMatrix stay in use.
				if(newViewWidth != 0 && newViewHeight != 0
					&& newFrameWidth != 0 && newFrameHeight != 0) {
					final float[][] matrices = ViewFitter.computeFitMatrices(
						container.scaleType,
						newViewWidth, newViewHeight,
						newFrameWidth, newFrameHeight);
					container.mvpMatrix = matrices[0];
					container.transformMatrix = matrices[1];
				}
			}
			// clear the viewport
			GLES20.glClearColor(0f, 0f, 0f, 1f);
			// This clear runs for every frame, so no content from the previous frame remains under
			// the new draw.
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

			// attach it to the sample
			surfaceFormat.pool = eglSurface_;

			// set duration and presentation time of the sample
			targetSample.setDuration(this.displayTimestamp); /*presentation duration*/
			// The output sample takes the duration and presentation time of the input frame, not
			// the time of rendering.
			targetSample.setPresentationTime(this.frameTimestamp); /*presentation time*/
			// Apply the container's texture transform
			final float[] textureMatrix = new float[4 * 4];
			Matrix.multiplyMM(
				textureMatrix, 0,
				this.transformMatrix, 0,
				container.transformMatrix, 0
			);
			System.arraycopy(textureMatrix, 0, this.transformMatrix, 0, textureMatrix.length);
			// update texture index
			container.glRenderer.updateTextureId(
				container.inputPort.mediaType,
				0/* index */
			);
			// update matrices
			container.glRenderer
			.updateTextureMVPMatrix(this.transformMatrix, 0);
			container.glRenderer
			.updateVertexMVPMatrix(container.mvpMatrix);
			// draw frame
			container.glRenderer.drawFrame();
			// glFinish waits for the draw to complete before the sample goes downstream, and the
			// delivery result becomes the status that gates the next frame.
			GLES20.glFinish();

			// Deliver the SURFACE-tagged sample to downstream
			this.renderStatus =
			((SinkPin) container.outputPort.connectedPin)
			.deliverSample(targetSample);
		}

		/**
		 * Renders the stored frame, then releases it.
		 */
		@Override
		public void run()
		{
			// The finally block releases the input frame even when rendering returns early or
			// throws, and clears the field first so onReset cannot release it again.
			try {
				this.renderToSurface();
			}
			finally {
				// clear current sample
				if(this.currentFrame != null){
					final MediaBuffer bufferRef = this.currentFrame;
					this.currentFrame = null;
					bufferRef.release();
				}
			}
		}
	}

}
