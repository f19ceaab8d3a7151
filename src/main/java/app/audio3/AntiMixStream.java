/*
 * Splits two float PCM input streams through an AudioAntiMixer into one output stream, with two
 * input pins and one output pin. Input pins hand each sample to a pooled MixTask, and that task,
 * along with the reset, enable, feed, flush and ready tasks, runs on the single worker thread.
 * Samples wait in per-channel queues in pendingBuffers, and a mix step runs only while both queues
 * hold data. Its result goes into currentBuffer, which is delivered downstream once full. Caller
 * threads post work under lock, and flushPin, pushToPin and prepareSink then block on countdown or
 * blocking tasks for a result.
 */
package app.audio3;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioAntiMixer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.state.StateMachine;
import app.format.AudioFormatInfo;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.media.Marker;
import app.state.FormatInfo;
import app.state.FormatMatcher;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.task3.BlockingTask;
import app.task3.CountdownTask;
import app.task3.ObjectPool;
import StringDecoder.StringDecoder;
import audio.sync.AudioSyncer;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.OutputPin;
import filter.pin.SinkPin;

public final class AntiMixStream extends MultiPinNode
{
	/**
	 * Packed error codes for this class: the error kind's code, the type code registered for this
	 * class name, and a sub-code.
	 */
	public static final class AllocatorErrorCode extends PackedResult
	{
		/**
		 * Sub-code 1 is used when the output pin has no allocator, or when its allocator is
		 * running but returns no buffer.
		 */
		public static final AllocatorErrorCode ALLOCATOR_ERROR = new AllocatorErrorCode(ErrorKind.ALLOCATOR_ERROR, (short)1);
		public static final AllocatorErrorCode CODEC_ERROR = new AllocatorErrorCode(ErrorKind.CODEC_ERROR, (short)2);
		public AllocatorErrorCode(ErrorKind kind, short subCode) {
			super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(AntiMixStream.class.getName()), subCode, (short)0);
		}
	}

	/**
	 * Inner (non-static) class so that run() can write the owning stream's channelEnabled array
	 * directly; it must run on the worker, like every other reader of that array there.
	 */
	public final class ChannelEnableTask implements NamedTask, Marker
	{
		public final boolean enable;
		public final int channel;
		@Override public final Object getResult() { return null; }
		@Override public final String getName() {
			return StringDecoder.decode("IEeoiirdndlcnFtOMumnapgnAitSayPtffo");
		}

		public ChannelEnableTask(int i, boolean b) {
			channel = i;
			enable = b;
		}

		@Override
		public final void run() {
			// channel comes from a pin index, so it is expected to be 0 or 1 to fit the two-slot
			// array.
			channelEnabled[channel] = enable;
		}
	}

	/**
	 * Drops every queued input sample and the partly filled output buffer, returning each to its
	 * owner through release().
	 */
	public static final class ResetTask implements NamedTask, Marker
	{
		public final AntiMixStream owner;
		@Override public final Object getResult() { return true; }
		@Override public final String getName() {
			return StringDecoder.decode("BunsfcFooieeAhrtl");
		}

		public ResetTask(AntiMixStream o) {
			owner = o;
		}

		@Override
		public final void run() {
			for(int i = 0; i < owner.pendingBuffers.size(); i++) {
				Vector<MediaBuffer> pendingBuffer = owner.pendingBuffers.get(i);
				for(int j = 0; j < pendingBuffer.size(); j++) {
					MediaBuffer buffer = pendingBuffer.get(j);
					buffer.release();
				}
				pendingBuffer.clear();
			}
			// currentBuffer is cleared as well so the next mix step allocates a fresh output
			// buffer instead of appending to stale data.
			if(owner.currentBuffer != null) {
				owner.currentBuffer.release();
				owner.currentBuffer = null;
			}
		}
	}

	public static final class ReadyCheckTask implements NamedTask, Marker
	{
		public final  AntiMixStream owner;
		public Boolean result = false;
		@Override public final Object getResult() { return result; }
		@Override public final String getName() {
			return StringDecoder.decode("EenadctOoinSAmftr");
		}

		public ReadyCheckTask(AntiMixStream o) {
			owner = o;
		}

		@Override
		public final void run() {
			// Answers whether the output pin can be read, and runs on the worker so it sees the
			// queue state left by earlier posted tasks.
			result = owner.outputPort.canRead();
		}
	}

	public static final class FeedTask implements NamedTask, Marker
	{
		public final AntiMixStream owner;
		public Boolean result = false;
		/**
		 * A single reusable timestamp: pushToPin writes the requested duration into it before each
		 * run.
		 */
		public final Timestamp timestamp = new Timestamp(0L);
		@Override public final Object getResult() { return result; }
		@Override public final String getName() {
			return StringDecoder.decode("NneAeocemtiSwtgn");
		}

		public FeedTask(AntiMixStream o) {
			owner = o;
		}

		@Override
		public final void run() {
			// The output sink clock is updated only when the write reports success, using the same
			// timestamp object.
			result = owner.outputPort.writeTo(timestamp);
			if(result) {
				owner.outputSink.onClockUpdate(timestamp);
			}
		}
	}

	/**
	 * Completes a flush on the worker, after the ResetTask posted by flushPin.
	 */
	public static final class ConnectTask implements NamedTask, Marker
	{
		public final AntiMixStream owner;
		public Boolean result = false;
		@Override public final Object getResult() { return result; }
		@Override public final String getName() {
			return StringDecoder.decode("FicAtnsuohl");
		}

		public ConnectTask(AntiMixStream o) {
			owner = o;
		}

		@Override
		public final void run() {
			// If the output is unconnected, the result is false and flushing stays set, so input
			// pins keep discarding samples until onPrepare clears the flag.
			if(!owner.outputPort.isConnected()) {
				result = false;
			}
			else {
				result = owner.outputPort.canFlush();
				owner.flushing.set(false);
			}
		}
	}

	// 通知调用方停止完成
	public static final class CallbackTask implements Runnable, Marker
	{
		/**
		 * Gate handed in by onStop; arriving on it from the worker is what signals that stop work
		 * queued before it has been reached.
		 */
		public final CompletionGate gate;

		public CallbackTask(CompletionGate o) {
			gate = o;
		}

		@Override
		public final void run() {
			gate.arrive(this);
		}
	}

	/**
	 * Pooled unit of mixing work; one instance is posted per incoming sample, and a null buffer
	 * just reruns the mix over what is already queued.
	 */
	public static final class MixTask extends ObjectPool.PoolItem
	{
		/**
		 * Lets the pool create MixTasks bound to this stream.
		 */
		public static final class MixTaskFactory implements ObjectPool.Factory, Marker
		{
			public final AntiMixStream owner;
			@Override
			public final ObjectPool.PoolItem create() {
				return new MixTask(owner);
			}

			public MixTaskFactory(AntiMixStream o) {
				owner = o;
			}
		}
		public final AntiMixStream owner;
		/**
		 * Result left by the last doWork; processSample reads it on the next acquire to report a
		 * delivery failure back to an input pin.
		 */
		public MediaInfo result = ErrorKind.SUCCESS;
		public MediaBuffer buffer;
		public int channel;
		@Override public final Object getResult() { return result; }
		@Override public final String getName() {
			return StringDecoder.decode("MniAitxoc");
		}

		public MixTask(AntiMixStream o) {
			owner = o;
		}

		/**
		 * Queues the attached buffer, then mixes while both channels have data, emitting output
		 * buffers as they fill and dropping inputs as they drain; if both channels are marked
		 * enabled afterwards, unpaired leftovers are released.
		 */
		@Override
		public final void doWork() {
			// 先把新的buffer放到pending队列
			if(buffer != null) {
				((Buffer)buffer.getBuffer()).rewind();
				// The incoming buffer is rewound first, so its remaining byte count below starts
				// from position 0.
				owner.pendingBuffers.get(channel).add(buffer);
				// Clearing buffer and channel keeps onReset from releasing a buffer that now
				// belongs to the queue.
				buffer = null;
				channel = 0;
			}
			MediaInfo processResult;
			Vector<MediaBuffer> zeroChannel = owner.pendingBuffers.get(0);
			Vector<MediaBuffer> oneChannel = owner.pendingBuffers.get(1);
			// 1.n通道都有数据时才开始混音
			while(true) {
				// With one queue empty there is nothing to pair, and the other channel's data is
				// left queued for a later run.
				if(zeroChannel.isEmpty() || oneChannel.isEmpty()) {
					processResult = ErrorKind.SUCCESS;
					break;
				}
				OutputPin outputPort = owner.outputPort;
				// 2.获取混音后存储的buffer
				if(owner.currentBuffer == null) {
					CodecControl allocator = outputPort.allocator;
					if(allocator == null) {
						processResult = AllocatorErrorCode.ALLOCATOR_ERROR;
						break;
					}
					owner.currentBuffer = allocator.get();
					if(owner.currentBuffer == null) {
						// A missing buffer from a stopped allocator is not treated as an error;
						// the loop simply waits for a later run.
						processResult = allocator.isRunning() ? AllocatorErrorCode.ALLOCATOR_ERROR: ErrorKind.SUCCESS;
						break;
					}
					((Buffer)owner.currentBuffer.getBuffer()).rewind();
				}
				// 3.获取当前读取数据的buffer
				MediaBuffer buffer0 = zeroChannel.get(0);
				MediaBuffer buffer1 = oneChannel.get(0);
				MediaBuffer currentBuffer = owner.currentBuffer;
				// 4.计算能读取的数据量
				int ibuf0Used = buffer0.getSize() - buffer0.getBuffer().position();
				int ibuf1Used = buffer1.getSize() - buffer1.getBuffer().position();
				// The step length is the smallest of the three free spans, e.g. input 0 with 3072
				// bytes left, input 1 with 2048 and output with 4096 free gives 2048.
				int iReadCount = Math.min(ibuf0Used, ibuf1Used);
				int io1Left = currentBuffer.getBuffer().capacity() - currentBuffer.getBuffer().position();
				iReadCount = Math.min(io1Left, iReadCount);
				// 5.执行反混音
				ByteBuffer bufIn0 = buffer0.getBuffer();
				ByteBuffer bufIn1 = buffer1.getBuffer();
				ByteBuffer bufOut = currentBuffer.getBuffer();
				owner.antiMixer.nonAverageAntiMixFloat(bufIn0, bufIn1, bufOut, iReadCount);
				// 6.标状态, 判断是否有缓冲需要清理
				int flags = 0;
				// At least one flag is set each pass because iReadCount equals one of the three
				// spans; in the 2048 example only bit 2 is set, so input 1 is released.
				if(iReadCount == io1Left) flags |= 1;
				if(iReadCount == ibuf1Used) flags |= 2;
				if(iReadCount == ibuf0Used) flags |= 4;

				if((flags & 1) == (int)1) {
					if(owner.currentBuffer == null) {
						processResult = AllocatorErrorCode.CODEC_ERROR;
					}
					else {
						// The output buffer's current position, its filled byte count, is passed
						// to setFlags before the frame goes to the sink and the downstream pin.
						int position = owner.currentBuffer.getBuffer().position();
						owner.currentBuffer.setFlags(position);
						owner.outputSink.onAudioFrame(owner.currentBuffer);
						// The delivery result becomes the loop result; when isKeyFrame() is false
						// on it, the loop stops and queued inputs are kept.
						processResult = ((SinkPin) outputPort.connectedPin).deliverSample(owner.currentBuffer);
						// 投递出去后置为null
						owner.currentBuffer = null;
					}
					// 混音buffer填充错误, 不再往下投递
					if(!processResult.isKeyFrame()) break;
				}
				if((flags & 2) == (int)2) {
					buffer1.release();
					oneChannel.remove(0);
				}
				if((flags & 4) == (int)4) {
					buffer0.release();
					zeroChannel.remove(0);
				}
			}
			// Stored for the next processSample, which returns it to its caller if isKeyFrame() is
			// false.
			result = processResult;
			// Leftovers are dropped only when every slot in channelEnabled is true.
			for(boolean enabled : owner.channelEnabled) {
				if(!enabled) {
					return;
				}
			}
			// 所有通道都已置位时丢弃剩余数据
			while(!zeroChannel.isEmpty()) {
				zeroChannel.get(0).release();
				zeroChannel.remove(0);
			}
			while(!oneChannel.isEmpty()) {
				oneChannel.get(0).release();
				oneChannel.remove(0);
			}
		}

		/**
		 * Called when the pool resets the task, releasing any sample still attached that was never
		 * queued.
		 */
		@Override
		public final void onReset() {
			if(buffer != null) {
				buffer.release();
				buffer = null;
			}
			channel = 0;
		}
	}

	/**
	 * Index in this list equals the pin id and the channel used for pendingBuffers and
	 * channelEnabled.
	 */
	public final Vector<MixInputPort> inputs = new Vector<MixInputPort>();
	public final MixerOutputPort outputPort;
	public final CountdownTask flushTask, feedTask;
	public final BlockingTask readyTask;
	public final ObjectPool mixTask = new ObjectPool(new MixTask.MixTaskFactory(this));
	public final boolean[] channelEnabled = new boolean[2];
	/**
	 * One FIFO of input samples per channel, touched by worker tasks and by onPrepare.
	 */
	public final Vector<Vector<MediaBuffer>> pendingBuffers = new Vector<Vector<MediaBuffer>>();
	/**
	 * Set by flushPin and cleared by ConnectTask or onPrepare; while set, processSample releases
	 * samples instead of queueing them.
	 */
	public final AtomicBoolean flushing = new AtomicBoolean(false);

	/**
	 * Guards posting from caller threads so that groups of posts, like the reset and callback in
	 * onStop, are queued together.
	 */
	public final Object lock = new Object();
	/**
	 * Output buffer being filled across MixTask runs; null means the next mix step must allocate
	 * one.
	 */
	public MediaBuffer currentBuffer = null;
	public final HandlerThread2 worker;
	public final AudioAntiMixer antiMixer = new AudioAntiMixer();
	public final AudioSyncer outputSink = new AudioSyncer();

	public AntiMixStream(String name) {
		super(name);
		outputPort = new MixerOutputPort(this);
		worker = new HandlerThread2(name.concat(StringDecoder.decode("_TtahiMxenArid")));
		// Two input pins are created, each with an empty queue and a cleared enable flag.
		for(int i = 0; i < 2; i++) {
			MixInputPort inputPin = new MixInputPort(this, i);
			inputs.add(inputPin);
			pendingBuffers.add(new Vector<MediaBuffer>());
			channelEnabled[i] = false;
		}
		flushTask = new CountdownTask(StringDecoder.decode("FicAtnsuohl"), worker, new ConnectTask(this));
		feedTask = new CountdownTask(StringDecoder.decode("NneAeocemtiSwtgn"), worker, new FeedTask(this));
		readyTask = new BlockingTask(StringDecoder.decode("EenadctOoinSAmftr"), worker, new ReadyCheckTask(this), false);
	}

	/********************************Internal impl********************************/
	@Override
	public final MediaInfo onRelease() {
		// The worker is told to quit before the output allocator and mixer are released.
		worker.quit();
		CodecControl allocator = outputPort.allocator;
		if(allocator != null) {
			allocator.release();
		}
		antiMixer.release();
		return ErrorKind.SUCCESS;
	}

	@Override
	public final MediaInfo onStart(CompletionGate o) {
		// The worker must be running before base start logic can lead to tasks being posted.
		worker.start();
		return super.onStart(o);
	}

	@Override
	public final MediaInfo onPrepare() {
		// Returns every queued input and the partial output buffer, and clears flags and pooled
		// tasks, so a new run starts empty.
		for(int i = 0; i < pendingBuffers.size(); i++) {
			Vector<MediaBuffer> currentBuffers = pendingBuffers.get(i);
			for(int j = 0; j < currentBuffers.size(); j++) {
				currentBuffers.get(j).release();
			}
			currentBuffers.clear();
		}
		Arrays.fill(channelEnabled, false);
		if(currentBuffer != null) {
			currentBuffer.release();
			currentBuffer = null;
		}
		mixTask.clear();
		flushing.set(false);
		mixTask.clear();
		outputSink.reset();
		return ErrorKind.SUCCESS;
	}

	@Override
	public final Vector<InputPinBase> getInputPins() {
		Vector<InputPinBase> _v = new Vector<InputPinBase>();
		for(InputPinBase p : inputs) {
			_v.add(p);
		}
		return _v;
	}

	/**
	 * Resets pooled tasks and stops the pins under the lock, then queues a ResetTask followed by
	 * the completion callback, so the gate is reached on the worker after the queued reset.
	 */
	@Override
	public final MediaInfo onStop(CompletionGate o) {
		// 清空所有反混音音频帧
		synchronized(lock) {
			mixTask.resetAll();
			stopAllPins();
			worker.post(new ResetTask(this));
			worker.post(new CallbackTask(o));
		}
		return ErrorKind.SUCCESS;
	}

	@Override
	public final Vector<OutputPinBase> getOutputPins() {
		Vector<OutputPinBase> _v = new Vector<OutputPinBase>(); _v.add(outputPort);
		return _v;
	}

	/**
	 * Sets flushing so new samples are dropped, clears the enable flags, and queues a reset, then
	 * blocks on ConnectTask for the result.
	 */
	@Override
	public final boolean flushPin(int id) {
		synchronized(lock) {
			flushing.set(true);
			Arrays.fill(channelEnabled, false);
			worker.post(new ResetTask(this));
		}
		flushTask.run();
		return (Boolean)flushTask.getResult();
	}

	/**
	 * Queues a clear of this channel's enable flag, then blocks while FeedTask writes to the
	 * output with the given duration.
	 */
	@Override
	public final boolean pushToPin(int id, Timestamp duration) {
		synchronized(lock) {
			ChannelEnableTask etask = new ChannelEnableTask(id, false);
			worker.post(etask);
		}
		// The duration is copied into the shared FeedTask timestamp before the countdown task is
		// run.
		FeedTask ft = (FeedTask)feedTask.completion.task;
		ft.timestamp.nanos = duration.nanos;
		feedTask.run();
		return (Boolean)feedTask.getResult();
	}

	/**
	 * Marks the channel enabled with a blocking task, then posts an empty MixTask to mix what is
	 * queued; a ready check runs only once both channels are enabled.
	 */
	@Override
	public final boolean prepareSink(int index) {
		synchronized(lock) {
			// In the error or stop states no work is queued and true is returned.
			if(!isIn(StateMachine.State.STATE_ERROR) && !isIn(StateMachine.State.STATE_STOP)) {
				BlockingTask etask = new BlockingTask(StringDecoder.decode("IEeoiirdndlcnFtOMumnapgnAitSayPtffo"), worker,
						new ChannelEnableTask(index, true), false);
				etask.run();
				MixTask mixtask = (MixTask)mixTask.acquire();
				mixtask.channel = index;
				mixtask.buffer = null;
				worker.post(mixtask);
				// This loop reads channelEnabled after the blocking enable task has run, so this
				// channel's own flag is already set.
				for(boolean enabled : channelEnabled) {
					if(!enabled) {
						return true;
					}
				}
			}
			else {
				return true;
			}
		}
		readyTask.run();
		return (Boolean)readyTask.getResult();
	}

	@Override
	public final int getCount() {
		// Tracks are the inputs followed by the output pin, so with two inputs the count is 3.
		return inputs.size() + 1;
	}

	@Override
	public final Pin getTrack(int i) {
		if(i < 0 || i >= getCount()) {
			return null;
		}
		// Index 2 (inputs.size()) maps to the output pin, and 0 or 1 map to the inputs.
		if(i != inputs.size()) {
			return inputs.get(i);
		} else {
			return outputPort;
		}
	}

	/**
	 * Output pin, whose format is taken from input 0 once both inputs are connected.
	 */
	public static final class MixerOutputPort extends OutputPinBase
	{
		public final AntiMixStream owner;

		public MixerOutputPort(AntiMixStream ownerFilter) {
			super(ownerFilter, 0);
			owner = ownerFilter;
		}

		/**
		 * Returns 0 until both inputs are connected and -1 if any input has no allocator;
		 * otherwise the largest dequeueIndex among inputs, e.g. 4 and 6 give 6.
		 */
		@Override
		public final int getBufferCountFor(FormatInfo format) {
			if(!allInputsConnected()) {
				return 0;
			}
			else {
				Vector<InputPinBase> inputs = owner.getInputPins();
				int count = 0;
				for(InputPinBase inputPin : inputs) {
					CodecControl allocator = inputPin.getAllocator();
					if(allocator == null) {
						return -1;
					}
					if(count < allocator.dequeueIndex()) {
						count = allocator.dequeueIndex();
					}
				}
				return count;
			}
		}

		@Override
		public final int getAlignment() {
			return 2;
		}

		// 计算输出格式采用第一路输入的格式
		@Override
		public final ConnectionResult2 checkMediaType(FormatInfo format) {
			// note: 使用soura类型来决定sink的类型
			return ConnectionResult2.of(FormatMatcher.build(format, getFormats()));
		}
		// note: 必须要至少连接上两路输入
		public final boolean allInputsConnected() {
			Vector<InputPinBase> inputs = owner.getInputPins();
			for(InputPinBase pin : inputs) {
				if(!pin.isConnected()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Returns null until every input is connected, then a one-entry list built from input 0's
		 * format.
		 */
		@Override
		public final Vector<FormatInfo> getFormats() {
			if(!allInputsConnected()) {
				return null;
			}
			Vector<FormatInfo> sinks = new Vector<FormatInfo>();
			sinks.add(new FormatInfo(owner.inputs.get(0).format));
			return sinks;
		}

		/**
		 * Passes the output sink's audio format and the negotiated audio format to
		 * AudioFormatInfo.copy before the base binding, and reports true whatever the base does.
		 */
		@Override
		public final boolean bindAllocator(CodecControl allocator, FormatInfo format) {
			AudioFormatInfo.copy(owner.outputSink.audioFormat, format.audio);
			super.bindAllocator(allocator, format);
			return true;
		}
	}

	/**
	 * Input pin whose id is its channel index in the owner's queues.
	 */
	public static final class MixInputPort extends InputPinBase
	{
		public final AntiMixStream owner;

		public MixInputPort(AntiMixStream ownerFilter, int id) {
			super(ownerFilter, id);
			owner = ownerFilter;
		}

		/**
		 * Hands each sample to the worker, unless the acquired pooled task holds a failed earlier
		 * result; then the sample is released, the task's result reset to SUCCESS, and the failure
		 * returned once.
		 */
		@Override
		public final MediaInfo processSample(MediaBuffer buffer) {
			// During a flush, samples are released here so they never reach the queues.
			if(owner.flushing.get()) {
				buffer.release();
				return ErrorKind.SUCCESS;
			}
			MixTask pt = (MixTask)owner.mixTask.acquire();
			MediaInfo lastResult = pt.result;
			if(lastResult.isKeyFrame()) {
				pt.buffer = buffer;
				pt.channel = index;
				owner.worker.post(pt);
			}
			else {
				buffer.release();
				pt.result = ErrorKind.SUCCESS;
				owner.mixTask.release(pt);
				return lastResult;
			}
			return ErrorKind.SUCCESS;
		}

		@Override
		public final int getBufferCount() {
			return 0;
		}

		@Override
		public final int getAlignment() {
			return 4;
		}

		/**
		 * Accepts only float PCM audio; input 0 connects directly, while input 1 needs input 0
		 * connected first and is resolved against input 0's format, otherwise failing.
		 */
		@Override
		public final ConnectionResult2 checkMediaType(FormatInfo format) {
			ConnectionResult2 state;
			if(format.major != FormatInfo.MediaKind.AUDIO) {
				state = ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
			}
			else if(format.sub != FormatInfo.Sub.PCM_DATA) {
				state = ConnectionResult2.SUB_TYPE_NOT_MATCHED;
			}
			else if(format.audio.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
				state = ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
			}
			else if(index == 0) {
				state = ConnectionResult2.CONNECTED_SUCCESS;
			}
			else if(!owner.inputs.get(0).isConnected()) {
				state = ConnectionResult2.CONNECTED_FAILED;
			}
			else {
				FormatInfo source = owner.inputs.get(0).format;
				FormatInfo sink = format;
				state = ConnectionResult2.of(FormatMatcher.resolve(source, sink));
			}
			return state;
		}

		/**
		 * Offers the format of the first connected input, or null when neither is connected.
		 */
		@Override
		public final Vector<FormatInfo> getFormats() {
			for(int i = 0; i < owner.inputs.size(); i++) {
				if(owner.inputs.get(i).isConnected()) {
					Vector<FormatInfo> sinks = new Vector<FormatInfo>();
					sinks.add(owner.inputs.get(i).format);
					return sinks;
				}
			}
			return null;
		}
	}
}
