/*
 * Mixes two PCM float audio inputs into one output stream on a dedicated handler thread. Each
 * sample arriving on an input pin is handed to a pooled MixerTask, which queues it per channel and
 * then sums matching byte ranges from both queues into output buffers from the output pin's
 * allocator. Each full output buffer is delivered to the connected sink and reported to an
 * AudioSyncer. Per-input flags in inputEnabled, set through tasks on the same queue, decide when
 * one input may be passed through unmixed. Control calls post work to that thread and wait on task
 * results, while onPrepare, onStop and onRelease reset or tear down the shared buffer state.
 */
package app.audio3;

import app.api.CodecControl;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.NamedTask;
import app.api.Pin;
import app.state.StateMachine;
import app.api.MediaInfo;
import audio.sync.AudioSyncer;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.format.AudioFormatInfo;
import app.media.Marker;
import app.state.FormatMatcher;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.task3.BlockingTask;
import app.task3.CountdownTask;
import app.task3.ObjectPool;
import StringDecoder.StringDecoder;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.AudioMixer;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ByteBufferHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import filter.pin.SinkPin;

/**
 * Node with two input pins (indexes 0 and 1) and one output pin (index 2 in getTrack); most buffer
 * state below is touched from the taskQueue thread, and lock serialises the control calls that
 * post to it.
 */
public final class MixerNode
        extends MultiPinNode {
    /**
     * Holds two ports, created in the constructor; their order matches the channel index used in
     * pendingBuffers and inputEnabled.
     */
    public final Vector<MixerInputPort> inputs = new Vector<MixerInputPort>();
    public final MixerOutputPort outputPort = new MixerOutputPort(this);
    public final AudioMixer mixer = new AudioMixer();
    /**
     * One queue per input channel of samples waiting to be mixed; each entry stays here until it
     * is released after being mixed, passed through or cleared.
     */
    public final Vector<Vector<MediaBuffer>> pendingBuffers = new Vector<Vector<MediaBuffer>>();
    /**
     * Per-input flag, written by SetInputEnabledTask or bulk-cleared; when the emptier queue's
     * flag is set, doWork passes the other input through unmixed, and when both are set it drains
     * leftover data.
     */
    public final boolean[] inputEnabled = new boolean[2];
    /**
     * Output buffer being filled by directAddMix across several doWork passes; null when nothing
     * is held, which flushOutput reports as codecError.
     */
    public MediaBuffer currentOutput = null;
    /**
     * Recycles MixerTask objects so each incoming sample does not need a new task.
     */
    public final ObjectPool taskPool = new ObjectPool(new MixerTask.MixerTaskFactory(this));
    /**
     * While true, processSample drops incoming samples; set by flushPin and cleared by StartTask
     * or onPrepare.
     */
    public final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * Receives every delivered output buffer and each clock update; its audioFormat is copied from
     * the format bound to the output pin.
     */
    public final AudioSyncer bufferQueue = new AudioSyncer();
    public final Object lock = new Object();
    public final HandlerThread2 taskQueue;
    public final CountdownTask startOp;
    public final CountdownTask setFormatOp;
    public final BlockingTask stopOp;

    public MixerNode(String name) {
        super(name);
        this.taskQueue = new HandlerThread2(name.concat(StringDecoder.decode("_aedihTMrx")));
        // Index i serves as the input pin index and as the slot in pendingBuffers and
        // inputEnabled.
        for (int i = 0; i < 2; ++i) {
            this.inputs.add(new MixerInputPort(this, i));
            this.pendingBuffers.add(new Vector<MediaBuffer>());
            this.inputEnabled[i] = false;
        }
        // Each of the three operations wraps one task instance created here, runs it on taskQueue
        // and exposes its Boolean result to the calling thread.
        this.startOp = new CountdownTask(StringDecoder.decode("FicAtnsuohl"), this.taskQueue, new StartTask(this));
        this.setFormatOp = new CountdownTask(StringDecoder.decode("NneAeocemtiSwtgn"), this.taskQueue, new ReadTask(this));
        this.stopOp = new BlockingTask(StringDecoder.decode("EenadctOoinSAmftr"), this.taskQueue, new IsReadyTask(this), false);
    }

    @Override
    public final Vector<InputPinBase> getInputPins() {
        return new Vector<InputPinBase>(this.inputs);
    }

    @Override
    public final Vector<OutputPinBase> getOutputPins() {
        Vector<OutputPinBase> out = new Vector<OutputPinBase>();
        out.add(this.outputPort);
        return out;
    }

    @Override
    public final boolean pushToPin(int index, Timestamp timestamp) {
        Object object = this.lock;
        synchronized (object) {
            this.taskQueue.post(new SetInputEnabledTask(index, false));
        }
        // The operation reuses one ReadTask, so the time is copied into that task's own Timestamp
        // before each run.
        Timestamp target = ((ReadTask) this.setFormatOp.completion.task).buffer;
        target.nanos = timestamp.nanos;
        this.setFormatOp.run();
        Boolean result = (Boolean) this.setFormatOp.getResult();
        return result;
    }

    @Override
    public final boolean flushPin(int index) {
        Object object = this.lock;
        synchronized (object) {
            // Set before the clear is posted, so samples arriving meanwhile are released in
            // processSample instead of being queued behind the clear.
            this.flushing.set(true);
            Arrays.fill(this.inputEnabled, false);
            this.taskQueue.post(new ClearBuffersTask(this));
        }
        this.startOp.run();
        Boolean result = (Boolean) this.startOp.getResult();
        return result;
    }

    @Override
    public final boolean prepareSink(int index) {
        Object object = this.lock;
        synchronized (object) {
            if (this.isIn(StateMachine.State.STATE_ERROR) || this.isIn(StateMachine.State.STATE_STOP)) {
                return true;
            }
            BlockingTask enableTask = new BlockingTask(StringDecoder.decode("IEeoiirdndlcnFtOMumnapgnAitSayPtffo"), this.taskQueue, new SetInputEnabledTask(index, true), false);
            // Run as a blocking task rather than posted, so the inputEnabled check below sees the
            // updated flag.
            enableTask.run();
            MixerTask task = (MixerTask) this.taskPool.acquire();
            task.channel = index;
            // A null pendingBuffer makes doWork skip queuing and only mix what is already pending.
            task.pendingBuffer = null;
            this.taskQueue.post(task);
            // Only finish the stream once every input has been enabled again.
            for (int i = 0; i < this.inputEnabled.length; ++i) {
                if (!this.inputEnabled[i]) {
                    return true;
                }
            }
        }
        // Runs outside lock; the result is the output pin's canRead value sampled on the task
        // thread.
        this.stopOp.run();
        Boolean result = (Boolean) this.stopOp.getResult();
        return result;
    }

    @Override
    public final MediaInfo onStart(CompletionGate callback) {
        // The handler thread is started before the base start so tasks posted from then on have a
        // thread to run on.
        this.taskQueue.start();
        return super.onStart(callback);
    }

    @Override
    public final MediaInfo onPrepare() {
        // Releases every queued sample and the held output, then resets flags, pool, flushing and
        // the syncer for a fresh run.
        for (int i = 0; i < this.pendingBuffers.size(); ++i) {
            Vector<MediaBuffer> buffers = this.pendingBuffers.get(i);
            for (int j = 0; j < buffers.size(); ++j) {
                buffers.get(j).release();
            }
            buffers.clear();
        }
        Arrays.fill(this.inputEnabled, false);
        if (this.currentOutput != null) {
            this.currentOutput.release();
            this.currentOutput = null;
        }
        this.taskPool.clear();
        this.flushing.set(false);
        this.taskPool.clear();
        this.bufferQueue.reset();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate callback) {
        Object object = this.lock;
        synchronized (object) {
            // Pool tasks are reset first, which through onReset releases any sample still attached
            // to an idle task.
            this.taskPool.resetAll();
            this.stopAllPins();
            this.taskQueue.post(new ClearBuffersTask(this));
            // Posted after the clear on the same queue, so the gate is signalled behind it.
            this.taskQueue.post(new CallbackRunnable(callback));
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onRelease() {
        // Quits the handler thread before releasing the allocator and mixer that its tasks use.
        this.taskQueue.quit();
        CodecControl allocator = this.outputPort.allocator;
        if (allocator != null) {
            allocator.release();
        }
        this.mixer.release();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final int getCount() {
        // Two inputs plus one output.
        return 3;
    }

    @Override
    public final Pin getTrack(int index) {
        if (index < 0 || index >= 3) {
            return null;
        }
        if (index == 0 || index == 1) {
            return this.inputs.get(index);
        }
        return this.outputPort;
    }

    /**
     * Runs on taskQueue, so inputEnabled is written on the same thread that reads it in doWork.
     */
    public final class SetInputEnabledTask implements NamedTask, Marker {
        public final int channel;
        public final boolean enabled;

        public SetInputEnabledTask(int inputIndex, boolean enabled) {
            this.channel = inputIndex;
            this.enabled = enabled;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("IEeoiirdndlcnFtOMumnapgnAitSayPtffo");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            MixerNode.this.inputEnabled[this.channel] = this.enabled;
        }
    }

    /**
     * Releases every buffer the node still holds; run on the task thread so it does not interleave
     * with a MixerTask using the same queues.
     */
    public static final class ClearBuffersTask
            implements NamedTask,
            Marker {
        public final MixerNode owner;

        public ClearBuffersTask(MixerNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("BunsfcFooieeAhrtl");
        }

        @Override
        public final Object getResult() {
            return Boolean.TRUE;
        }

        @Override
        public final void run() {
            for (int i = 0; i < this.owner.pendingBuffers.size(); ++i) {
                Vector<MediaBuffer> pending = this.owner.pendingBuffers.get(i);
                for (int j = 0; j < pending.size(); ++j) {
                    pending.get(j).release();
                }
                pending.clear();
            }
            if (this.owner.currentOutput != null) {
                this.owner.currentOutput.release();
                this.owner.currentOutput = null;
            }
        }
    }

    /**
     * Signals the gate from the task thread, after the tasks posted ahead of it.
     */
    public static final class CallbackRunnable
            implements Runnable,
            Marker {
        public final CompletionGate callback;

        public CallbackRunnable(CompletionGate counter) {
            this.callback = counter;
        }

        @Override
        public final void run() {
            this.callback.arrive(this);
        }
    }

    /**
     * Packed status tagged with this node's type code; the short value 1 or 2 tells the two errors
     * apart, and doWork compares statuses to these instances by reference.
     */
    public static final class MixerStatus
            extends PackedResult {
        public static final MixerStatus allocatorError = new MixerStatus(ErrorKind.ALLOCATOR_ERROR, (short) 1);
        public static final MixerStatus codecError = new MixerStatus(ErrorKind.CODEC_ERROR, (short) 2);

        public MixerStatus(ErrorKind kind, short inputIndex) {
            super(kind.getCode(), TypeRegistry.INSTANCE.getTypeCode(MixerNode.class.getName()), inputIndex, (short) 0);
        }
    }

    public static final class MixerTask
            extends ObjectPool.PoolItem {
        /**
         * Sample to enqueue on channel when the task runs; null for a pass with no new data.
         */
        public MediaBuffer pendingBuffer;
        public int channel;
        /**
         * Outcome of the last doWork, read by processSample on the next acquire; a failure is
         * returned once to the upstream caller and then reset.
         */
        public MediaInfo lastResult = ErrorKind.SUCCESS;
        public final MixerNode owner;

        public MixerTask(MixerNode owner) {
            this.owner = owner;
        }

        /**
         * Copies the unread bytes of one input into a fresh output buffer without mixing, delivers
         * it and returns the sink's status. With no buffer available it returns allocatorError
         * while the allocator is running and SUCCESS once it has stopped. The input is released in
         * every case, including failures and exceptions.
         */
        public final MediaInfo pushInput(MediaBuffer input) {
            try {
                CodecControl allocator = this.owner.outputPort.allocator;
                MediaBuffer output = allocator.get();
                if (output == null) {
                    MediaInfo status = allocator.isRunning() ? MixerStatus.allocatorError : ErrorKind.SUCCESS;
                    return status;
                }
                ByteBuffer wrapper = output.getBuffer();
                ((Buffer) wrapper).rewind();
                ByteBuffer src = input.getBuffer();
                // Unread bytes from position to size; with size 4096 and position 1024, 3072 bytes
                // go to the start of the output.
                int count = input.getSize() - src.position();
                ByteBufferHelper.copyBuffer(src, src.position(), wrapper, 0, count);
                // setFlags carries the count of valid bytes, as in flushOutput.
                output.setFlags(count);
                this.owner.bufferQueue.onAudioFrame(output);
                MediaInfo status = ((SinkPin) this.owner.outputPort.connectedPin).deliverSample(output);
                return status;
            }
            finally {
                input.release();
            }
        }

        public final MediaInfo flushOutput() {
            // Returning codecError when nothing is held lets doWork treat an empty flush as
            // success.
            if (this.owner.currentOutput == null) {
                return MixerStatus.codecError;
            }
            // The buffer was rewound when taken, so its position equals the bytes mixed into it.
            int position = this.owner.currentOutput.getBuffer().position();
            this.owner.currentOutput.setFlags(position);
            this.owner.bufferQueue.onAudioFrame(this.owner.currentOutput);
            MediaInfo status = ((SinkPin) this.owner.outputPort.connectedPin).deliverSample(this.owner.currentOutput);
            // Cleared after delivery so the next pass takes a fresh buffer.
            this.owner.currentOutput = null;
            return status;
        }

        @Override
        public final void onReset() {
            // Releases a sample left on a task that never ran, so pooled tasks do not keep
            // buffers.
            if (this.pendingBuffer != null) {
                this.pendingBuffer.release();
                this.pendingBuffer = null;
            }
            this.channel = 0;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("MniAitxoc");
        }

        @Override
        public final Object getResult() {
            return this.lastResult;
        }

        /**
         * Enqueues the new sample, then picks the queue with more unread bytes as the larger side
         * and mixes it against the other's head until the smaller queue empties, an output
         * delivery fails or no output buffer is available. lastResult records the outcome for
         * processSample.
         */
        @Override
        public final void doWork() {
            MediaInfo status;
            if (this.pendingBuffer != null) {
                ((Buffer) this.pendingBuffer.getBuffer()).rewind();
                this.owner.pendingBuffers.get(this.channel).add(this.pendingBuffer);
                this.pendingBuffer = null;
                this.channel = 0;
            }
            int maxSize = 0;
            int largestIndex = 0;
            // Ties keep the lower index: with 4096 bytes on both channels, channel 0 is larger and
            // channel 1 smaller; with 2048 on channel 0 and 8192 on channel 1, channel 1 is
            // larger.
            for (int i = 0; i < this.owner.pendingBuffers.size(); ++i) {
                Vector<MediaBuffer> buffers = this.owner.pendingBuffers.get(i);
                int size = 0;
                for (int j = 0; j < buffers.size(); ++j) {
                    MediaBuffer buffer = buffers.get(j);
                    size += buffer.getSize() - buffer.getBuffer().position();
                }
                if (maxSize >= size) continue;
                maxSize = size;
                largestIndex = i;
            }
            int smallestIndex = largestIndex == 0 ? 1 : 0;
            Vector<MediaBuffer> largestInputBuffers = this.owner.pendingBuffers.get(largestIndex);
            Vector<MediaBuffer> smallestInputBuffers = this.owner.pendingBuffers.get(smallestIndex);
            // Read once here; flag changes from later tasks apply on the next pass.
            boolean smallestInputEnabled = this.owner.inputEnabled[smallestIndex];
            block0: while (true) {
                // Nothing is left to pair with the larger queue: the pass either waits for more
                // data, or, if the smaller input is enabled, emits the held output and passes the
                // larger queue's buffers through one by one.
                if (smallestInputBuffers.isEmpty()) {
                    if (smallestInputEnabled) {
                        status = this.flushOutput();
                        if (status == MixerStatus.codecError) {
                            status = ErrorKind.SUCCESS;
                        }
                        // Stop when delivering the held output failed.
                        if (!status.isKeyFrame()) break;
                        while (!largestInputBuffers.isEmpty()) {
                            MediaBuffer input = largestInputBuffers.remove(0);
                            status = this.pushInput(input);
                            if (status.isKeyFrame()) continue;
                            break block0;
                        }
                    }
                    status = ErrorKind.SUCCESS;
                    break;
                }
                // An output buffer is taken only when needed and kept across passes until it
                // fills.
                if (this.owner.currentOutput == null) {
                    CodecControl allocator = this.owner.outputPort.allocator;
                    if (allocator == null) {
                        status = MixerStatus.allocatorError;
                        break;
                    }
                    this.owner.currentOutput = allocator.get();
                    if (this.owner.currentOutput == null) {
                        status = allocator.isRunning() ? MixerStatus.allocatorError : ErrorKind.SUCCESS;
                        break;
                    }
                    ((Buffer) this.owner.currentOutput.getBuffer()).rewind();
                }
                while (!largestInputBuffers.isEmpty()) {
                    MediaBuffer input1 = largestInputBuffers.get(0);
                    MediaBuffer input2 = smallestInputBuffers.get(0);
                    MediaBuffer output = this.owner.currentOutput;
                    int inputLen1 = input1.getSize() - input1.getBuffer().position();
                    int inputLen2 = input2.getSize() - input2.getBuffer().position();
                    // Worked case: larger head has 3000 bytes unread, smaller head 1000, output
                    // room 2048, so 1000 bytes are mixed and only bit 2 is set; the smaller head
                    // is released and the pass restarts.
                    int copyLen = Math.min(inputLen1, inputLen2);
                    int outputLen = output.getIndex() - output.getBuffer().position();
                    copyLen = Math.min(outputLen, copyLen);
                    this.owner.mixer.directAddMix(input1.getBuffer(), input2.getBuffer(), output.getBuffer(), copyLen);
                    // 1: output buffer full, 2: smaller input drained, 4: larger input drained
                    int consumed = copyLen == outputLen ? 1 : 0;
                    if (copyLen == inputLen2) {
                        consumed |= 2;
                    }
                    if (copyLen == inputLen1) {
                        consumed |= 4;
                    }
                    boolean refill;
                    // A full output is delivered at once, and refill ends the inner loop so the
                    // outer loop takes a new output and re-checks whether the smaller queue still
                    // has data.
                    if ((consumed & 1) == 1) {
                        status = this.flushOutput();
                        if (!status.isKeyFrame()) {
                            break block0;
                        }
                        refill = true;
                    } else {
                        refill = false;
                    }
                    if ((consumed & 2) == 2) {
                        smallestInputBuffers.get(0).release();
                        smallestInputBuffers.remove(0);
                        refill = true;
                    }
                    // When only the larger head drains, the inner loop goes on with the next
                    // larger buffer against the same smaller head and output.
                    if ((consumed & 4) == 4) {
                        largestInputBuffers.get(0).release();
                        largestInputBuffers.remove(0);
                    }
                    if (refill) break;
                }
            }
            this.lastResult = status;
            // With both inputs enabled, whatever remains in the larger queue is passed through
            // unmixed, stopping at the first failed delivery.
            for (int i = 0; i < this.owner.inputEnabled.length; ++i) {
                if (!this.owner.inputEnabled[i]) {
                    return;
                }
            }
            while (!largestInputBuffers.isEmpty()) {
                this.lastResult = this.pushInput(largestInputBuffers.remove(0));
                if (!this.lastResult.isKeyFrame()) {
                    return;
                }
            }
        }

        /**
         * Used by taskPool to create tasks bound to this node.
         */
        public static final class MixerTaskFactory
                implements ObjectPool.Factory,
                Marker {
            public final MixerNode owner;

            public MixerTaskFactory(MixerNode owner) {
                this.owner = owner;
            }

            @Override
            public final ObjectPool.PoolItem create() {
                return new MixerTask(this.owner);
            }
        }
    }

    /**
     * Captures the output pin's canRead result on the task thread for stopOp.
     */
    public static final class IsReadyTask
            implements NamedTask,
            Marker {
        public Boolean result = Boolean.FALSE;
        public final MixerNode owner;

        public IsReadyTask(MixerNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("EenadctOoinSAmftr");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void run() {
            this.result = this.owner.outputPort.canRead();
        }
    }

    public static final class StartTask
            implements NamedTask,
            Marker {
        public Boolean result = Boolean.FALSE;
        public final MixerNode owner;

        public StartTask(MixerNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("FicAtnsuohl");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void run() {
            if (!this.owner.outputPort.isConnected()) {
                this.result = false;
                return;
            }
            this.result = this.owner.outputPort.canFlush();
            this.owner.flushing.set(false);
        }
    }

    /**
     * buffer is a reusable Timestamp that pushToPin fills before each run.
     */
    public static final class ReadTask
            implements NamedTask,
            Marker {
        public Boolean result = Boolean.FALSE;
        public final Timestamp buffer = new Timestamp(0L);
        public final MixerNode owner;

        public ReadTask(MixerNode owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("NneAeocemtiSwtgn");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void run() {
            this.result = this.owner.outputPort.writeTo(this.buffer);
            if (this.result.booleanValue()) {
                this.owner.bufferQueue.onClockUpdate(this.buffer);
            }
        }
    }

    public static final class MixerInputPort
            extends InputPinBase {
        public final MixerNode owner;

        public MixerInputPort(MixerNode owner, int inputIndex) {
            super(owner, inputIndex);
            this.owner = owner;
        }

        @Override
        public final int getBufferCount() {
            return 0;
        }

        @Override
        public final int getAlignment() {
            return 4;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            // Offers the format of the first connected input, so once input 0 is connected, input
            // 1 is offered the same format; null when neither is connected.
            for (int i = 0; i < this.owner.inputs.size(); ++i) {
                if (!this.owner.inputs.get(i).isConnected()) continue;
                Vector<FormatInfo> formats = new Vector<FormatInfo>();
                formats.add(this.owner.inputs.get(i).format);
                return formats;
            }
            return null;
        }

        @Override
        public final MediaInfo processSample(MediaBuffer buffer) {
            // During a flush, samples are released and reported as accepted.
            if (this.owner.flushing.get()) {
                buffer.release();
                return ErrorKind.SUCCESS;
            }
            MixerTask task = (MixerTask) this.owner.taskPool.acquire();
            // An error left by a previous pass on this pooled task is returned here, with the
            // sample dropped and the task reset and put back.
            MediaInfo status = task.lastResult;
            if (!status.isKeyFrame()) {
                buffer.release();
                task.lastResult = ErrorKind.SUCCESS;
                this.owner.taskPool.release(task);
                return status;
            }
            // The sample now belongs to the task, which releases it through onReset if the task
            // never runs.
            task.pendingBuffer = buffer;
            task.channel = this.index;
            this.owner.taskQueue.post(task);
            return ErrorKind.SUCCESS;
        }

        /**
         * Accepts only audio PCM with float samples; input 0 sets the format, and input 1 must
         * match it and fails while input 0 is unconnected.
         */
        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo format) {
            if (format.mediaKind != FormatInfo.MediaKind.AUDIO) {
                return ConnectionResult2.MAJOR_TYPE_NOT_MATCHED;
            }
            if (format.subType != FormatInfo.SubType.PCM_DATA) {
                return ConnectionResult2.SUB_TYPE_NOT_MATCHED;
            }
            if (format.audioFormat.sampleFormat != AudioFormatInfo.SampleFormat.PCM_FLOAT) {
                return ConnectionResult2.BIT_WIDTH_NOT_MATCHED;
            }
            if (this.index == 0) {
                return ConnectionResult2.CONNECTED_SUCCESS;
            }
            if (!this.owner.inputs.get(0).isConnected()) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
            return ConnectionResult2.fromResult(FormatMatcher.match(this.owner.inputs.get(0).format, format));
        }
    }

    public static final class MixerOutputPort
            extends OutputPinBase {
        public final MixerNode owner;

        public MixerOutputPort(MixerNode owner) {
            super(owner, 0);
            this.owner = owner;
        }

        public final boolean allInputsConnected() {
            Vector<InputPinBase> inputs = this.owner.getInputPins();
            for (int i = 0; i < inputs.size(); ++i) {
                if (inputs.get(i).isConnected()) continue;
                return false;
            }
            return true;
        }

        @Override
        public final int getAlignment() {
            return 2;
        }

        /**
         * Returns 0 until both inputs are connected, -1 if either lacks an allocator, and
         * otherwise the larger of their dequeueIndex values; with 4 and 6 it returns 6.
         */
        @Override
        public final int getBufferCountFor(FormatInfo format) {
            if (!this.allInputsConnected()) {
                return 0;
            }
            int maxBufferCount = 0;
            Vector<InputPinBase> inputs = this.owner.getInputPins();
            for (int i = 0; i < inputs.size(); ++i) {
                CodecControl codec = inputs.get(i).getAllocator();
                if (codec == null) {
                    return -1;
                }
                if (maxBufferCount >= codec.dequeueIndex()) continue;
                maxBufferCount = codec.dequeueIndex();
            }
            return maxBufferCount;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            if (!this.allInputsConnected()) {
                return null;
            }
            Vector<FormatInfo> formats = new Vector<FormatInfo>();
            // The output format is built from input 0's format, which input 1 was checked to
            // match.
            formats.add(new FormatInfo(this.owner.inputs.get(0).format));
            return formats;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo format) {
            return ConnectionResult2.fromResult(FormatMatcher.matchAll(format, this.getFormats()));
        }

        /**
         * Copies the audio format into bufferQueue before the base binding, and reports success
         * whatever the base call does.
         */
        @Override
        public final boolean bindAllocator(CodecControl codec, FormatInfo format) {
            AudioFormatInfo.copy(this.owner.bufferQueue.audioFormat, format.audioFormat);
            super.bindAllocator(codec, format);
            return true;
        }
    }

}
