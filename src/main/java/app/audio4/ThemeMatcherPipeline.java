/*
 * Compares two mono float PCM inputs at 4000 Hz using a matcher whose thresholds come from remote
 * configuration read in onPrepare. The matcher is initialised in connect once both ports have
 * formats, with port 0 as the reference and port 1 as the input. Each input port wraps incoming
 * buffers in pooled ThemeProcessTasks posted to processorThread, which feed the matcher one side
 * at a time under processLock and report the earlier of the two ports' progress timestamps to
 * listeners. When both ports mark ready, a notifier is posted that calls onReleased on each
 * listener.
 */
package app.audio4;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.compat.ErrorKind;
import app.listen.Lifecycle;
import app.listen.ListenerSource;
import app.media.Marker;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import app.state.FormatMatcher;
import app.state.HandlerThread2;
import app.task3.ObjectPool;
import app.task3.Task2;
import StringDecoder.StringDecoder;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.SinkPin;

import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ThemeMatcherConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ThemeMatcher;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class ThemeMatcherPipeline extends ForwardNode implements ListenerSource {
    /**
     * Port 0 feeds the matcher's reference side and port 1 (next line) its input side.
     */
    public final ThemeInputPort port0 = new ThemeInputPort(this, 0);
    public final ThemeInputPort port1 = new ThemeInputPort(this, 1);
    public final HandlerThread2 processorThread = new HandlerThread2(StringDecoder.decode("DihtstcmeaieWlhtametTMEyeah"));
    public final Object processLock = new Object();
    /**
     * Filled in onPrepare and handed to matcher.init in connect, so init receives whatever values
     * are held when the second port connects.
     */
    public final ThemeMatcher.Params thresholds = new ThemeMatcher.Params();
    /**
     * Created once and final, so the null checks in onRelease and ThemeFlushTask always find it
     * set.
     */
    public final ThemeMatcher matcher = new ThemeMatcher();
    public final ObjectPool processTaskFactory = new ObjectPool(new ThemeProcessorFactory(this));
    public final ArrayList<Lifecycle> listeners = new ArrayList<>(2);
    public final ThemeListenerNotifier notifier = new ThemeListenerNotifier(this);
    /**
     * Per-port timestamps built from each processed buffer's presentation time and duration: A for
     * port 0 and B for port 1.
     */
    public final Timestamp outputPeriodA = new Timestamp(0L);
    public final Timestamp outputPeriodB = new Timestamp(0L);
    public volatile boolean firstReady;
    public volatile boolean secondReady;
    public volatile boolean firstPortStarted = false;
    public volatile boolean secondPortStarted = false;
    /**
     * Guards the two started flags read by requestFlush and written by markStarted.
     */
    public final Object stateLock = new Object();

    public ThemeMatcherPipeline(String name) {
        super(name);
    }

    @Override
    public final MediaInfo onRelease() {
        this.processorThread.quit();
        if (this.matcher != null) {
            this.matcher.release();
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onPrepare() {
        // Thresholds are re-read from configuration on every prepare, replacing earlier values.
        ThemeMatcherConfig matchConfig = RemoteConfigHolder.getInstance().getRemoteConfig().getProcessorConfig().getThemeMatcherConfig();
        this.thresholds.stdThreshold = matchConfig.getStdThreshold();
        this.thresholds.meanHighThreshold = matchConfig.getMeanHighThreshold();
        this.thresholds.meanLowThreshold = matchConfig.getMeanLowThreshold();
        this.thresholds.mediumHighThreshold = matchConfig.getMediumHighThreshold();
        this.thresholds.mediumLowThreshold = matchConfig.getMediumLowThreshold();
        this.thresholds.existThreshold = matchConfig.getExistThreshold();
        // Clearing both flags means the notifier is posted again only after both ports mark ready
        // in this run.
        this.firstReady = false;
        this.secondReady = false;
        if (!this.processorThread.isStarted()) {
            this.processorThread.start();
        }
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate latch) {
        // Pending sample tasks are reset before the stop task, which carries the caller's latch,
        // is posted to the worker.
        this.processTaskFactory.resetAll();
        Boolean val = Boolean.TRUE;
        ThemeStopTask val2 = new ThemeStopTask();
        val2.done = val;
        val2.latch = latch;
        this.processorThread.post(val2);
        return ErrorKind.SUCCESS;
    }

    @Override
    public final void addListener(Lifecycle listener) {
        this.listeners.add(listener);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Pin getTrack(int index) {
        // Index 0 maps to port0, 1 to port1, and any other index yields null.
        if (index == 0) {
            return this.port0;
        }
        if (index != 1) {
            return null;
        }
        return this.port1;
    }

    public static final class ThemeProcessTask extends ObjectPool.PoolItem {
        public final ThemeMatcherPipeline pipeline;
        /**
         * Set by processSample; the task owns this buffer until doWork or onReset releases it.
         */
        public MediaBuffer input;
        public int index = 0;

        public ThemeProcessTask(ThemeMatcherPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final void onReset() {
            // Releases a buffer that was queued but never processed when the pool resets this
            // task.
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
                buffer.rewind();
                // Limits the view to the bytes the buffer reports as filled; the limit is restored
                // to capacity after matching.
                buffer.limit(this.input.getSize());
                synchronized (this.pipeline.processLock) {
                    // One side is passed per call, with null for the other; any other index skips
                    // both matching and the timestamp update.
                    switch (this.index) {
                        case 0:
                            this.pipeline.matcher.process(buffer, (ByteBuffer) null);
                            break;
                        case 1:
                            this.pipeline.matcher.process((ByteBuffer) null, buffer);
                            break;
                    }
                }
                buffer.limit(buffer.capacity());
                if (this.index == 0) {
                    this.input.getPresentationTime().addInto(this.input.getDuration(), this.pipeline.outputPeriodA);
                } else if (this.index == 1) {
                    this.input.getPresentationTime().addInto(this.input.getDuration(), this.pipeline.outputPeriodB);
                }
                for (int i = 0; i < this.pipeline.listeners.size(); i++) {
                    // The comparison is redone for each listener; every listener gets the smaller
                    // timestamp, with A chosen on a tie. Example: A at 300 and B at 320 reports A.
                    if (this.pipeline.outputPeriodA.isAtMost(this.pipeline.outputPeriodB)) {
                        this.pipeline.listeners.get(i).onOutput(this.pipeline.outputPeriodA);
                     } else {
                        this.pipeline.listeners.get(i).onOutput(this.pipeline.outputPeriodB);
                    }
                }
            } finally {
                // Runs even if the matcher throws, so the buffer is released on every path.
                this.input.release();
                this.index = 0;
            }
        }
    }

    public static final class ThemeProcessorFactory implements ObjectPool.Factory, Marker {
        public final ThemeMatcherPipeline pipeline;

        public ThemeProcessorFactory(ThemeMatcherPipeline pipeline2) {
            this.pipeline = pipeline2;
        }

        @Override
        public final ObjectPool.PoolItem create() {
            // Each pooled task is bound to this pipeline for its lifetime.
            return new ThemeProcessTask(this.pipeline);
        }
    }

    public static final class ThemeListenerNotifier implements NamedTask, Marker {
        public final ThemeMatcherPipeline pipeline;
        public boolean done = true;

        public ThemeListenerNotifier(ThemeMatcherPipeline pipeline2) {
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
            // getDelayPeriod is called on the worker and its result is not kept before listeners
            // are told.
            this.pipeline.matcher.getDelayPeriod();
            for (int i = 0; i < this.pipeline.listeners.size(); i++) {
                this.pipeline.listeners.get(i).onReleased();
            }
            this.done = true;
        }
    }

    public static final class ThemeStopTask extends Task2 {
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

    public static final class ThemeFlushTask implements NamedTask, Marker {
        public final ThemeMatcherPipeline pipeline;

        public ThemeFlushTask(ThemeMatcherPipeline pipeline2) {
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
            if (this.pipeline.matcher != null) {
                // Runs on the worker after requestFlush has reset pending sample tasks.
                this.pipeline.matcher.flush();
            }
        }
    }

    public static final class ThemeInputPort extends SinkPin {
        /**
         * Offered only while neither port is connected: float mono at 4000 Hz.
         */
        public static final AudioFormatInfo[] formats = {new AudioFormatInfo(AudioFormatInfo.SampleEncoding.PCM_FLOAT, 4000, 1)};
        public final ThemeMatcherPipeline pipeline;
        public final int index;

        public ThemeInputPort(ThemeMatcherPipeline pipeline2, int index2) {
            super(pipeline2);
            this.pipeline = pipeline2;
            this.index = index2;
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
            ThemeMatcherPipeline pipeline2 = this.pipeline;
            // Recycles a pooled task; it takes the buffer and releases it after processing, so
            // this returns SUCCESS before any work is done.
            ThemeProcessTask task = (ThemeProcessTask) pipeline2.processTaskFactory.acquire();
            task.input = buffer;
            task.index = this.index;
            pipeline2.processorThread.post(task);
            return ErrorKind.SUCCESS;
        }

        @Override
        public final boolean markReady() {
            ThemeMatcherPipeline pipeline2 = this.pipeline;
            int portIndex = this.index;
            // Each port sets only its own flag; the notifier is posted only once both are true,
            // and again on each later call until onPrepare clears them.
            if (portIndex == 0) {
                pipeline2.firstReady = true;
            }
            if (portIndex == 1) {
                pipeline2.secondReady = true;
            }
            if (pipeline2.firstReady && pipeline2.secondReady) {
                pipeline2.processorThread.post(pipeline2.notifier);
            }
            return true;
        }

        @Override
        public final boolean requestFlush() {
            ThemeMatcherPipeline pipeline2 = this.pipeline;
            synchronized (pipeline2.stateLock) {
                // A flush request is ignored until both ports have started, yet true is still
                // returned.
                if (pipeline2.secondPortStarted && pipeline2.firstPortStarted) {
                    pipeline2.processTaskFactory.resetAll();
                    pipeline2.processorThread.post(new ThemeFlushTask(pipeline2));
                }
            }
            return true;
        }

        @Override
        public final boolean markStarted(Timestamp startPeriod) {
            ThemeMatcherPipeline pipeline2 = this.pipeline;
            int portIndex = this.index;
            synchronized (pipeline2.stateLock) {
                // Indexes other than 0 and 1 change no flag.
                if (portIndex == 0) {
                    pipeline2.firstPortStarted = true;
                } else if (portIndex == 1) {
                    pipeline2.secondPortStarted = true;
                }
            }
            return true;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            Vector<FormatInfo> list = new Vector<>();
            ThemeMatcherPipeline pipeline2 = this.pipeline;
            // Once one port is connected, both ports offer only that port's format, so the second
            // connection must match the first.
            if (pipeline2.port0.isConnected()) {
                list.add(pipeline2.port0.format);
            } else if (pipeline2.port1.isConnected()) {
                list.add(pipeline2.port1.format);
            } else {
                for (int i = 0; i < formats.length; i++) {
                    list.add(new FormatInfo(FormatInfo.MediaKind.AUDIO,  FormatInfo.SubKind.PCM_DATA, formats[i], null));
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
            // An empty list returns earlier; when nothing matches, the last comparison picks the
            // failure code.
            FormatMatcher.Result matchResult = FormatMatcher.Result.MEDIA_FORMAT_MATCHED;
            for (int i = 0; i < list.size(); i++) {
                matchResult = FormatMatcher.match(formatInfo, list.get(i));
                if (matchResult == FormatMatcher.Result.MEDIA_FORMAT_MATCHED) {
                    return ConnectionResult2.CONNECTED_SUCCESS;
                }
            }
            return ConnectionResult2.fromMatchResult(matchResult);
        }

        @Override
        public final boolean connect(boolean newC, Pin.ConnectCallback callback) {
            // Disconnects skip matcher setup. Example: port 1 connecting first fails the condition
            // because port 0 is not yet connected; port 0 connecting afterwards passes it.
            if (newC) {
                ThemeMatcherPipeline pipeline2 = this.pipeline;
                // The matcher is set up once both ports have a format: the reference from port 0, the input from port 1.
                if ((this.index == 0 || pipeline2.port0.isConnected()) && (this.index == 1 || pipeline2.port1.isConnected())) {
                    FormatInfo pin1Fmt = pipeline2.port0.format;
                    FormatInfo pin2Fmt = pipeline2.port1.format;
                    // If either matcher step fails, false is returned before super.connect runs,
                    // so the port is left unconnected.
                    if (!pipeline2.matcher.setReferenceAudioFormat(pin1Fmt.audioFormat) || !pipeline2.matcher.init(pin2Fmt.audioFormat, pipeline2.thresholds)) {
                        return false;
                    }
                }
            }
            super.connect(newC, callback);
            // Returns false for a disconnect even after super.connect has run.
            return newC;
        }
    }
}
