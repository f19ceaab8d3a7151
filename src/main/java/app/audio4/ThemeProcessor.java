/*
 * Feeds audio buffers to a ThemeMatcher on a dedicated worker thread and notifies registered
 * Lifecycle listeners. onPrepare loads the matcher thresholds from remote config and starts the
 * worker, and the single InputPort negotiates a PCM float format and initializes the matcher when
 * it connects. Each incoming sample is wrapped in a pooled ProcessCommand and posted to the
 * worker, which runs matcher.process under lock and then passes a shared timestamp to listeners.
 * offer marks the node prepared; isFull then resets the pool and posts a matcher flush, while
 * isEmpty posts a notification task. onStop discards pooled commands and posts a FlushCommand
 * carrying the stop gate.
 */
package app.audio4;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.compat.ErrorKind;
import app.compat.TypeRegistry;
import app.graph.GraphController;
import app.listen.Lifecycle;
import app.listen.ListenerSource;
import app.media.Marker;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import app.state.FormatMatcher;
import app.state.HandlerThread2;
import app.state.PackedResult;
import app.task3.ObjectPool;
import app.task3.Task2;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.SinkPin;

import com.sydatro.Infrastructure.media.core.engine.config.RemoteConfigHolder;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ThemeMatcherConfig;
import com.sydatro.Infrastructure.media.core.engine.media.audio.utils.ThemeMatcher;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Vector;

public final class ThemeProcessor extends ForwardNode
        implements ListenerSource {
    public final InputPort inputPort;
    /**
     * Guards matcher.process; all processing runs on the worker thread.
     */
    public final Object lock;
    public final ThemeMatcher.Params matcherParams;
    public final ThemeMatcher matcher;
    public final HandlerThread2 worker;
    public final ObjectPool pool;
    /**
     * Set by offer and read by isFull, both under prepareLock; a flush is posted only after offer
     * has run.
     */
    public volatile boolean prepared;
    public final Object prepareLock;

    /**
     * One instance is reused for every buffer: each ProcessCommand writes into it and then passes
     * it to each listener.
     */
    public final Timestamp timestamp = new Timestamp(0);
    public final ArrayList<Lifecycle> listeners = new ArrayList<>(2);
    public final NotifyTask notifyTask = new NotifyTask(this);
    public final MatcherCheckTask checkTask = new MatcherCheckTask(this);

    public ThemeProcessor(String n) {
        super(n);
        InputPort port = new InputPort(this);
        inputPort = port;
        Object obj = new Object();
        lock = obj;
        ThemeMatcher.Params params = new ThemeMatcher.Params();
        matcherParams = params;
        ThemeMatcher matcher = new ThemeMatcher();
        this.matcher = matcher;
        HandlerThread2 thread = new HandlerThread2(
                StringDecoder.decode("DihmeltIcraTRytaeitEDeWnedIaMhmtMeeresh")
        );
        worker = thread;
        // The pool creates ProcessCommand items through PortFactory, so acquire() can be cast to
        // ProcessCommand.
        ObjectPool pool = new ObjectPool(new PortFactory(this));
        this.pool = pool;
        prepared = false;
        Object obj2 = new Object();
        prepareLock = obj2;
    }

    /**
     * Copies six thresholds from remote config into matcherParams; these are the params
     * matcher.init receives later in onConnect. The worker is started only once.
     */
    @Override
    public final MediaInfo onPrepare() {
        ThemeMatcherConfig c = RemoteConfigHolder.getInstance().getRemoteConfig().getProcessorConfig()
                .getThemeMatcherConfig();
        matcherParams.stdThreshold = c.getStdThreshold();
        matcherParams.meanHighThreshold = c.getMeanHighThreshold();
        matcherParams.meanLowThreshold = c.getMeanLowThreshold();
        matcherParams.mediumHighThreshold = c.getMediumHighThreshold();
        matcherParams.mediumLowThreshold = c.getMediumLowThreshold();
        matcherParams.existThreshold = c.getExistThreshold();

        HandlerThread2 thread = worker;
        if (!thread.isStarted()) {
            thread.start();
        }

        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStart(CompletionGate gate) {
        // Only the check task is posted; the gate is arrived immediately, without waiting for that
        // task.
        worker.post(checkTask);
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop(CompletionGate gate) {
        // Resets pending process commands before the flush is queued, so pending buffers are
        // dropped rather than processed.
        pool.resetAll();

        FlushCommand cmd = new FlushCommand();
        cmd.result = true;
        // The stop gate goes to the posted command as its latch instead of being arrived here.
        cmd.latch = gate;

        worker.post(cmd);

        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onRelease() {
        // The worker is shut down before the matcher is released.
        worker.shutdown();

        if (matcher != null) {
            matcher.release();
        }

        return ErrorKind.SUCCESS;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Pin getTrack(int index) {
        // Index 0 is the only track; any other index returns null, consistent with getCount of 1.
        return index == 0 ? inputPort : null;
    }

    @Override
    public final void addListener(Lifecycle l) {
        // Listeners are read from the worker thread in ProcessCommand and NotifyTask.
        listeners.add(l);
    }

    /**
     * Sink side of the node: every callback hands its work to the owner's worker thread and
     * returns at once.
     */
    public static final class InputPort extends SinkPin {
        public final ThemeProcessor owner;
        /**
         * The only format offered before connection.
         */
        public static final AudioFormatInfo[] FORMATS = {
                new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_FLOAT, 4000, 1),
        };

        public InputPort(ThemeProcessor owner) {
            super(owner);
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
        public final MediaInfo processSample(MediaBuffer buffer) {
            // Only a pooled command and the buffer reference are passed on; the buffer is released
            // later by that command on the worker.
            ProcessCommand cmd = (ProcessCommand) owner.pool.acquire();
            cmd.pendingBuffer = buffer;
            owner.worker.post(cmd);
            return ErrorKind.SUCCESS;
        }

        @Override
        public final boolean isEmpty() {
            // Always returns true after posting the listener notification.
            owner.worker.post(owner.notifyTask);
            return true;
        }

        @Override
        public final boolean isFull() {
            // When offer has not run yet, nothing is reset or flushed, but true is still returned.
            synchronized (owner.prepareLock) {
                if (owner.prepared) {
                    owner.pool.resetAll();
                    owner.worker.post(new MatcherFlushTask(owner));
                }
            }
            return true;
        }

        @Override
        public final boolean offer(Timestamp startTime) {
            synchronized (owner.prepareLock) {
                owner.prepared = true;
            }
            return true;
        }

        @Override
        public final Vector<FormatInfo> getFormats() {
            Vector<FormatInfo> formats = new Vector<>();

            ThemeProcessor owner = this.owner;
            if (!owner.inputPort.isConnected()) {
                for (int i = 0; i < FORMATS.length; i++) {
                    formats.add(
                            new FormatInfo(
                                    FormatInfo.MediaKind.AUDIO,
                                    FormatInfo.DataKind.PCM_DATA,
                                    FORMATS[i],
                                    null
                            )
                    );
                }
            } else {
                formats.add(owner.inputPort.format);
            }

            return formats;
        }

        @Override
        public final boolean onConnect(boolean connected, Pin.Allocator allocator) {
            // A matcher init failure refuses the connection without calling super; a disconnect
            // calls super and returns false.
            if (connected) {
                ThemeProcessor owner = this.owner;
                if (!owner.matcher.init(owner.inputPort.format.audioFormat, owner.matcherParams)) {
                    return false;
                }
            }

            super.onConnect(connected, allocator);

            return connected;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo offered) {
            // Returns success at the first matched format; otherwise the last mismatch result is
            // converted. An empty list fails before the loop.
            Vector<FormatInfo> formats = getFormats();
            if (formats.isEmpty()) {
                return ConnectionResult2.CONNECTED_FAILED;
            }
            FormatMatcher.Result match = FormatMatcher.Result.MEDIA_FORMAT_MATCHED;
            for (int i = 0; i < formats.size(); i++) {
                match = FormatMatcher.match(offered, formats.get(i));
                if (match == FormatMatcher.Result.MEDIA_FORMAT_MATCHED) {
                    return ConnectionResult2.CONNECTED_SUCCESS;
                }
            }
            return ConnectionResult2.fromMatchResult(match);
        }
    }

    public static final class PortFactory implements ObjectPool.Factory, Marker {
        public final ThemeProcessor owner;

        public PortFactory(ThemeProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final ObjectPool.PoolItem create() {
            return new ProcessCommand(owner);
        }
    }

    /**
     * Pooled carrier for one buffer; onReset releases any buffer still held when the pool is
     * reset.
     */
    public static final class ProcessCommand extends ObjectPool.PoolItem {
        public final ThemeProcessor owner;
        public MediaBuffer pendingBuffer;

        public ProcessCommand(ThemeProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final void onReset() {
            if (pendingBuffer != null) {
                pendingBuffer.release();
                pendingBuffer = null;
            }
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("DiisttntyecAoaamleE");
        }

        @Override
        public final void doWork() {
            try {
                // The limit is set to the valid size for matching and then restored to capacity
                // before the buffer is released.
                ByteBuffer buf = pendingBuffer.getBuffer();
                buf.rewind();
                buf.limit(pendingBuffer.getSize());
                synchronized (owner.lock) {
                    owner.matcher.process(buf);
                }
                buf.limit(buf.capacity());
                Timestamp ts = owner.timestamp;
                // The buffer's presentation time plus its duration is written into the shared
                // timestamp. For example, a start of 100 ms and a duration of 20 ms gives 120 ms
                // for listeners.
                pendingBuffer.getPresentationTime().addInto(pendingBuffer.getDuration(), ts);
                for (int i = 0; i < owner.listeners.size(); i++) {
                    owner.listeners.get(i).onTimestamp(ts);
                }
            } finally {
                // Releases the buffer even if process or a listener throws.
                pendingBuffer.release();
            }
        }
    }

    /**
     * Runs on the worker from onStart; getResult reports the initialized flag after run.
     */
    public static final class MatcherCheckTask implements NamedTask, Marker {
        public final ThemeProcessor owner;
        public boolean initialized = true;

        public MatcherCheckTask(ThemeProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("LAdocdiiiaotMn");
        }

        @Override
        public final Object getResult() {
            return initialized;
        }

        @Override
        public final void run() {
            initialized = false;

            ThemeProcessor owner = this.owner;
            if (!TextUtils.isEmpty(null)) {
                // never taken: TextUtils.isEmpty(null) is always true
                ThemeMatcher matcher = owner.matcher;
                throw null;
            }

            // A false flag is reported as PROCESSOR_FAILED through owner.listener, which must be a
            // GraphController for the cast to succeed.
            if (!initialized) {
                ((GraphController) owner.listener).notifyAction(ProcessorFailedResult.PROCESSOR_FAILED);
            }
        }
    }

    public static final class MatcherFlushTask implements NamedTask, Marker {
        public final ThemeProcessor owner;

        public MatcherFlushTask(ThemeProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("FicAtnsuohl");
        }

        @Override
        public final Object getResult() {
            return null;
        }

        /**
         * Posted from isFull only while prepared; skipped if the matcher is null.
         */
        @Override
        public final void run() {
            if (owner.matcher != null) {
                owner.matcher.flush();
            }
        }
    }

    /**
     * Posted by onStop with the gate as latch; execute only sets the result to true.
     */
    public static final class FlushCommand extends Task2 {
        public Boolean result;

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinocAttp");
        }

        @Override
        public final Object getResult() {
            return result;
        }

        @Override
        public final void execute() {
            result = true;
        }
    }

    public static final class NotifyTask implements NamedTask, Marker {
        public final ThemeProcessor owner;
        public boolean ready = true;

        public NotifyTask(ThemeProcessor owner) {
            this.owner = owner;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("EenadctOoinSAmftr");
        }

        @Override
        public final Object getResult() {
            return ready;
        }

        @Override
        public final void run() {
            // The delay period's return value is not used; each listener's onNotify then runs on
            // the worker.
            owner.matcher.getDelayPeriod();

            for (int i = 0; i < owner.listeners.size(); i++) {
                owner.listeners.get(i).onNotify();
            }

            ready = true;
        }
    }

    /**
     * Packs the processor error code, ThemeProcessor's type code, task code 1 and command code 0.
     */
    public static final class ProcessorFailedResult extends PackedResult {
        public static final ProcessorFailedResult PROCESSOR_FAILED = new ProcessorFailedResult(ErrorKind.PROCESSOR_ERROR.getCode(), TypeRegistry.INSTANCE.getTypeCode(ThemeProcessor.class.getName()), (short) 1, (short) 0);

        public ProcessorFailedResult(long error, short code1, short code2, short code3) {
            super(error, code1, code2, code3);
        }
    }
}
