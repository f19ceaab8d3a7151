/*
 * A two-input node that feeds PCM buffers from two input ports into one shared DelayEstimator on a
 * dedicated handler thread. Each port's processSample takes a pooled ProcessTask, gives it the
 * buffer and the port index, and posts it to processorThread. After each buffer, the end time
 * reached on each port is tracked separately, and listeners are told the earlier of the two. When
 * both ports have marked ready, the current delay period is appended to delayPeriods and a
 * ListenerNotifier is posted. open returns an InitTask that either creates the estimator or
 * records its period and rebuilds it on processorThread, which is started in onPrepare and quit in
 * onRelease.
 */
package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.api.Stream;
import app.compat.ErrorKind;
import app.listen.Lifecycle;
import app.listen.ListenerSource;
import app.media.Marker;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import app.state.FormatMatcher;
import app.state.HandlerThread2;
import app.task3.BlockingTask;
import app.task3.ObjectPool;
import app.task3.Task2;
import app.task3.TaskGroup;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.SinkPin;

import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.DelayEstimator;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class AudioDelayPipeline extends ForwardNode implements ListenerSource, Stream {
    public final InputPort port0 = new InputPort(this, 0);
    public final InputPort port1 = new InputPort(this, 1);
    /**
     * Single worker that runs ProcessTask, StopTask, ListenerNotifier, FlushTask and
     * EstimatorResetTask; onPrepare starts it only if it is not already running.
     */
    public final HandlerThread2 processorThread = new HandlerThread2(StringDecoder.decode("DiyetaeatslmE"));
    /**
     * Guards running3 and secondPortStarted together, so requestFlush reads both flags as
     * markStarted left them.
     */
    public final Object stateLock = new Object();
    /**
     * Held around every estimator call made from ProcessTask, markReady and InitTask, so the
     * estimator is never fed and queried at the same moment.
     */
    public final Object processLock = new Object();
    /**
     * Guards appends to delayPeriods; markReady takes it inside processLock, while InitTask takes
     * the two locks one after the other.
     */
    public final Object delayLock = new Object();
    /**
     * Stays null until the first InitTask runs; after that, EstimatorResetTask replaces it with a
     * freshly built instance.
     */
    public DelayEstimator delayEstimator = null;
    /**
     * Hands out ProcessTask instances made by PipelineFactory; resetAll is called on stop, on
     * flush and on re-open.
     */
    public final ObjectPool processTaskFactory = new ObjectPool(new PipelineFactory(this));
    public final ArrayList<Lifecycle> listeners = new ArrayList<>(2);
    public final ListenerNotifier notifier = new ListenerNotifier(this);
    /**
     * End time of the latest port 0 buffer, written by ProcessTask.
     */
    public final Timestamp outputPeriodA = new Timestamp(0L);
    /**
     * End time of the latest port 1 buffer.
     */
    public final Timestamp outputPeriodB = new Timestamp(0L);
    /**
     * Gets one entry each time markReady finds both ports ready and an estimator exists, and one
     * each time InitTask runs on an existing estimator.
     */
    public final ArrayList<Timestamp> delayPeriods = new ArrayList<>();
    /**
     * Set by port 0 in markReady and cleared by onPrepare.
     */
    public volatile boolean firstReady;
    public volatile boolean secondReady;
    /**
     * Set when port 0 starts; secondPortStarted is set when port 1 starts.
     */
    public volatile boolean running3 = false;
    public volatile boolean secondPortStarted = false;

    public AudioDelayPipeline(String name) {
        super(name);
    }

    @Override
    public final MediaInfo onRelease() {
        // The thread is told to quit before the estimator it uses is released.
        this.processorThread.quit();
        if (this.delayEstimator != null) {
            this.delayEstimator.release();
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onPrepare() {
        this.firstReady = false;
        this.secondReady = false;
        if (!this.processorThread.isStarted()) {
            this.processorThread.start();
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate latch) {
        // The latch is only stored on the StopTask; the StopTask.perform shown here just sets done
        // to TRUE.
        this.processTaskFactory.resetAll();
        Boolean result = Boolean.TRUE;
        StopTask val = new StopTask();
        val.done = result;
        val.latch = latch;
        this.processorThread.post(val);
        return ErrorKind.SUCCESS;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final TaskGroup.GroupMember open(Timestamp startTime) {
        // Each call builds a new InitTask; startTime is not used.
        return new InitTask(this);
    }

    @Override
    public final void addListener(Lifecycle listener) {
        this.listeners.add(listener);
    }

    @Override
    public final int getCount() {
        // Two inputs: index 0 maps to port0 and index 1 to port1, and getTrack returns null for
        // any other index.
        return 2;
    }

    @Override
    public final Pin getTrack(int index) {
        if (index == 0) {
            return this.port0;
        }
        if (index != 1) {
            return null;
        }
        return this.port1;
    }

    public static final class InputPort extends SinkPin {
        /**
         * Offered only while neither port is connected: 16-bit mono PCM at 48000, 32000 and 16000
         * Hz.
         */
        public static final AudioFormatInfo[] formats = {new AudioFormatInfo(AudioFormatInfo.SampleEncoding.PCM_16_BIT, 48000, 1) , new AudioFormatInfo(AudioFormatInfo.SampleEncoding.PCM_16_BIT, 32000, 1) , new AudioFormatInfo(AudioFormatInfo.SampleEncoding.PCM_16_BIT, 16000, 1)};
        public final AudioDelayPipeline pipeline;
        public final int index;

        public InputPort(AudioDelayPipeline pipeline, int index) {
            super(pipeline);
            this.pipeline = pipeline;
            this.index = index;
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
        public final MediaInfo processSample(MediaBuffer buffer) {
            AudioDelayPipeline pipeline2 = this.pipeline;
            // The cast holds because the pool's factory, PipelineFactory, creates only
            // ProcessTask.
            ProcessTask task = (ProcessTask) pipeline2.processTaskFactory.acquire();
            task.input = buffer;
            task.index = this.index;
            pipeline2.processorThread.post(task);
            return ErrorKind.SUCCESS;
        }

        @Override
        public final boolean markReady() {
            AudioDelayPipeline pipeline2 = this.pipeline;
            int portIndex = this.index;
            if (portIndex == 0) {
                pipeline2.firstReady = true;
            }
            if (portIndex == 1) {
                pipeline2.secondReady = true;
            }
            // Both flags stay true until onPrepare clears them, so every later markReady call also
            // appends a period and posts the notifier again.
            if (pipeline2.firstReady && pipeline2.secondReady) {
                synchronized (pipeline2.processLock) {
                    if (pipeline2.delayEstimator != null) {
                        synchronized (pipeline2.delayLock) {
                            pipeline2.delayPeriods.add(pipeline2.delayEstimator.getDelayPeriod());
                        }
                    }
                }
                pipeline2.processorThread.post(pipeline2.notifier);
            }
            return true;
        }

        @Override
        public final boolean requestFlush() {
            AudioDelayPipeline pipeline2 = this.pipeline;
            synchronized (pipeline2.stateLock) {
                // Acts only after both ports have started; for example, if only port 0 has
                // started, this returns true without resetting or posting anything.
                if (pipeline2.secondPortStarted && pipeline2.running3) {
                    pipeline2.processTaskFactory.resetAll();
                    pipeline2.processorThread.post(new FlushTask(pipeline2));
                }
            }
            return true;
        }

        @Override
        public final boolean markStarted(Timestamp startPeriod) {
            AudioDelayPipeline pipeline2 = this.pipeline;
            int portIndex = this.index;
            synchronized (pipeline2.stateLock) {
                if (portIndex == 0) {
                    pipeline2.running3 = true;
                } else if (portIndex == 1) {
                    pipeline2.secondPortStarted = true;
                }
            }
            return true;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            Vector<FormatInfo> list = new Vector<>();
            AudioDelayPipeline pipeline2 = this.pipeline;
            // Once a port is connected, both ports offer only that port's format, so the second
            // connection must match the first; port0 is checked before port1.
            if (pipeline2.port0.isConnected()) {
                list.add(pipeline2.port0.format);
            } else if (pipeline2.port1.isConnected()) {
                list.add(pipeline2.port1.format);
            } else {
                for (int i = 0; i < formats.length; i++) {
                    list.add(new FormatInfo(FormatInfo.MediaKind.AUDIO, FormatInfo.SubKind.PCM_DATA, formats[i], null));
                }
            }
            return list;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo formatInfo) {
            Vector<FormatInfo> list = getFormats();
            if (list.isEmpty()) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
            // Keeps the result of the last failed comparison; for example, if no format matches,
            // the comparison with the 16000 Hz entry decides the returned ConnectionResult2.
            FormatMatcher.Result matchResult = FormatMatcher.Result.MEDIA_FORMAT_MATCHED;
            for (int i = 0; i < list.size(); i++) {
                matchResult = FormatMatcher.match(formatInfo, list.get(i));
                if (matchResult == FormatMatcher.Result.MEDIA_FORMAT_MATCHED) {
                    return ConnectionResult2.CONNECTED_SUCCESS;
                }
            }
            return ConnectionResult2.fromMatchResult(matchResult);
        }
    }

    public static final class ProcessTask extends ObjectPool.PoolItem {
        public final AudioDelayPipeline pipeline;
        public MediaBuffer input;
        public int index = 0;

        public ProcessTask(AudioDelayPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final void onReset() {
            // Releases a buffer still held by a task that is returned to the pool before doWork
            // has run.
            if (this.input != null) {
                this.input.release();
                this.input = null;
            }
            this.index = 0;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("DiisttntyecAoaamleE");
        }

        @Override
        public final void doWork() {
            try {
                final ByteBuffer buffer = this.input.getBuffer();
                // Rewinding and limiting the buffer to getSize lets the estimator read only the
                // valid bytes; the limit is restored to capacity after the estimator call.
                buffer.rewind();
                buffer.limit(this.input.getSize());
                synchronized (this.pipeline.processLock) {
                    int portIndex = this.index;
                    // Port 0 audio goes in as the first estimator argument and port 1 audio as the
                    // second; the other argument is null.
                    if (portIndex == 0) pipeline.delayEstimator.process(buffer, null);
                    else if (portIndex == 1) pipeline.delayEstimator.process(null, buffer);
                }
                buffer.limit(buffer.capacity());
                if (this.index == 0) {
                    // The buffer's presentation time combined with its duration is written into
                    // the end mark of the port it came from.
                    this.input.getPresentationTime().addInto(this.input.getDuration(), this.pipeline.outputPeriodA);
                } else {
                    this.input.getPresentationTime().addInto(this.input.getDuration(), this.pipeline.outputPeriodB);
                }
                // The port that is further behind decides the reported time, and ties go to port
                // 0; for example, if A is 1020 and B is 1000, B is reported.
                Timestamp outputPeriod = this.pipeline.outputPeriodA.isAtMost(this.pipeline.outputPeriodB) ? this.pipeline.outputPeriodA : this.pipeline.outputPeriodB;
                for (int i = 0; i < this.pipeline.listeners.size(); i++) {
                    this.pipeline.listeners.get(i).onOutput(outputPeriod);
                }
            } finally {
                // Runs even if the estimator throws, so the buffer is always released and the task
                // fields are cleared before the task is reused.
                this.input.release();
                this.input = null;
                this.index = 0;
            }
        }
    }

    public static final class PipelineFactory implements ObjectPool.Factory, Marker {
        public final AudioDelayPipeline pipeline;

        public PipelineFactory(AudioDelayPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final ObjectPool.PoolItem create() {
            return new ProcessTask(this.pipeline);
        }
    }

    public static final class ListenerNotifier implements NamedTask, Marker {
        public final AudioDelayPipeline pipeline;
        /**
         * Returned by getResult as a Boolean; run sets it to true after every listener has had
         * onReleased.
         */
        public boolean done = true;

        public ListenerNotifier(AudioDelayPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("EenadctOoinSAmftr");
        }

        @Override
        public final Object getResult() {
            return Boolean.valueOf(this.done);
        }

        @Override
        public final void run() {
            for (int i = 0; i < this.pipeline.listeners.size(); i++) {
                this.pipeline.listeners.get(i).onReleased();
            }
            this.done = true;
        }
    }

    /**
     * Posted by onStop with the caller's latch and done preset to TRUE.
     */
    public static final class StopTask extends Task2 {
        public Boolean done;

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinocAttp");
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        @Override
        public final void perform() {
            this.done = Boolean.TRUE;
        }
    }

    public static final class FlushTask implements NamedTask, Marker {
        public final AudioDelayPipeline pipeline;

        public FlushTask(AudioDelayPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("FicAtnsuohl");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        @Override
        public final void run() {
            // Skips the flush when no InitTask has created an estimator yet.
            if (this.pipeline.delayEstimator != null) {
                this.pipeline.delayEstimator.flush();
            }
        }
    }

    public static final class InitTask extends TaskGroup.ActionMember {
        public final AudioDelayPipeline pipeline;
        public boolean done;

        public InitTask(AudioDelayPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinecAetk");
        }

        @Override
        public final void perform() {
            // With an existing estimator, the current period is recorded and the estimator is
            // rebuilt on processorThread; otherwise one is built here on the caller's thread.
            if (this.pipeline.delayEstimator != null) {
                // Pooled process tasks are reset before the period is read.
                this.pipeline.processTaskFactory.resetAll();
                final Timestamp outputPeriod;
                synchronized (this.pipeline.processLock) {
                    // The period is read under processLock so it cannot change while a ProcessTask
                    // is feeding the estimator.
                    outputPeriod = this.pipeline.delayEstimator.getDelayPeriod();
                }
                synchronized (this.pipeline.delayLock) {
                    this.pipeline.delayPeriods.add(outputPeriod);
                }
                // EstimatorResetTask is handed to a BlockingTask bound to processorThread, so the
                // rebuild runs on the same thread that runs ProcessTask.
                final BlockingTask resetTask = new BlockingTask(StringDecoder.decode("ClaeigmersanaDEotyht"), this.pipeline.processorThread, new EstimatorResetTask(this.pipeline), false);
                resetTask.run();
                this.done = true;
                return;
            } else {
                this.pipeline.delayEstimator = new DelayEstimator();
                // Uses the formats of both ports, so both ports must already be connected with a
                // format set.
                this.pipeline.delayEstimator.init(this.pipeline.port0.format.format, this.pipeline.port1.format.format);
                this.pipeline.delayEstimator.reset();
                this.done = true;
            }
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        public static final class EstimatorResetTask implements NamedTask, Marker {
            public final AudioDelayPipeline pipeline;
            public boolean done;

            public EstimatorResetTask(AudioDelayPipeline pipeline) {
                this.pipeline = pipeline;
            }

            @Override
            public final String getName() {
                return StringDecoder.decode("ClaeigmersanaDEotyht");
            }

            @Override
            public final Object getResult() {
                return this.done;
            }

            @Override
            public final void run() {
                // The old estimator is released before the reference is replaced, and the new one
                // is initialized with the current port formats.
                if (this.pipeline.delayEstimator != null) {
                    this.pipeline.delayEstimator.release();
                }
                this.pipeline.delayEstimator = new DelayEstimator();
                this.pipeline.delayEstimator.init(this.pipeline.port0.format.format, this.pipeline.port1.format.format);
                this.pipeline.delayEstimator.reset();
                this.done = true;
            }
        }
    }
}
