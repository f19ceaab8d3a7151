/*
 * Runs a node's frame processing on its own timeline thread. Frames arrive through the single
 * FilterAdapter pin, which puts each one in a pooled ProcessJob and posts it to the timeline,
 * where doWork calls the subclass's processFrame. A failing status is kept on the job and only
 * surfaces when that job is next acquired. Init, flush, seek and the stop-time result run as
 * BlockingTasks on the same timeline, and their result is read right after run(). onPrepare starts
 * the timeline and onRelease quits it.
 */
package app.audio4;

import StringDecoder.StringDecoder;
import app.api.ConnectionResult2;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Pin;
import app.compat.ErrorKind;
import app.device.util.AppUtils;
import app.media.Marker;
import app.state.FormatInfo;
import app.state.HandlerThread2;
import app.stats.FrameStats;
import app.task3.BlockingTask;
import app.task3.ObjectPool;
import audio.sync.AudioTiming;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;
import filter.pin.SinkPin;

import java.util.Vector;

public abstract class Filter extends ForwardNode {
    /**
     * Holds ProcessJobs made by ProcessJobFactory. A job keeps its last status across reuse, and
     * enqueueFrame relies on that.
     */
    public final ObjectPool jobPool;
    public final HandlerThread2 timeline;
    public final FilterAdapter adapter;
    /**
     * The filter's current time. TimestampTask writes it on the timeline and enqueueFrame copies
     * it into each job.
     */
    public final Timestamp position;
    public final BlockingTask timestampTask;
    public final BlockingTask initTask;
    public final BlockingTask flushTask;
    public final BlockingTask resultTask;

    @Override
    public MediaInfo onRelease() {
        // Pairs with onPrepare: onPrepare starts the timeline and onRelease quits it.
        this.timeline.quit();
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onPrepare() {
        // The pool is cleared and the position zeroed before the timeline starts, so no job or
        // time from a previous run carries over.
        this.jobPool.clear();
        this.position.nanos = 0L;
        this.timeline.start();
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStop(CompletionGate completionGate) {
        // Drops pending jobs, and each reset releases its frame through ProcessJob.onReset. A
        // paused timeline is resumed before resultTask runs on it.
        this.jobPool.resetAll();
        HandlerThread2 thread = this.timeline;
        if (thread.isPaused()) {
            thread.unpause();
        }
        BlockingTask task = this.resultTask;
        task.run();
        MediaInfo result = (MediaInfo) task.getResult();
        // A result whose isKeyFrame() is false is returned as is, and any other result becomes
        // SUCCESS. The gate is reached on both paths.
        if (!result.isKeyFrame()) {
            completionGate.arrive(this);
            return result;
        }
        completionGate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    public MediaInfo onInit() {
        return ErrorKind.SUCCESS;
    }

    /**
     * Default alignment, which FilterAdapter.getAlignment reports.
     */
    public int getLatency(FormatInfo format) {
        return 4;
    }

    public void onFlush() {
        this.jobPool.resetAll();
    }

    /**
     * Audio gets 50 ms aligned to the audio format's block size, video gets frames × dropped × 3,
     * and any other kind gets 0. For example, video with frames 10 and dropped 2 gives 60.
     */
    public int getFrameSize(FormatInfo formatInfo) {
        FormatInfo.MediaKind mediaKind = formatInfo.kind;
        if (mediaKind == FormatInfo.MediaKind.AUDIO) {
            return (int) AudioTiming.alignToBlock(Timestamp.fromMillis(50L), formatInfo.audioFormat);
        }
        if (mediaKind == FormatInfo.MediaKind.VIDEO) {
            FrameStats stats = formatInfo.frameStats;
            return stats.frames * stats.dropped * 3;
        }
        return 0;
    }

    public void onFrameConsumed(FormatInfo formatInfo, boolean z) {
    }

    public abstract ConnectionResult2 checkFormat(FormatInfo formatInfo);

    public abstract MediaInfo processFrame(MediaBuffer mediaBuffer);

    public abstract Vector<FormatInfo> getSupportedFormats();

    public MediaInfo enqueueFrame(MediaBuffer mediaBuffer) {
        ProcessJob job = (ProcessJob) this.jobPool.acquire();
        MediaInfo status = job.status;
        // A failed result left by an earlier job is reported once and this frame is dropped.
        if (!status.isKeyFrame()) {
            // The job's status is set back to SUCCESS so it can be reused, and the frame is
            // released because it will not be posted.
            job.status = ErrorKind.SUCCESS;
            mediaBuffer.release();
            this.jobPool.release(job);
            return status;
        }
        // The job carries the frame and a copy of the current position. SUCCESS here does not mean
        // this frame was processed; a failure shows up on a later enqueue.
        job.frame = mediaBuffer;
        Timestamp timestamp = this.position;
        Timestamp timestamp2 = job.timestamp;
        timestamp2.getClass();
        timestamp2.nanos = timestamp.nanos;
        this.timeline.post(job);
        return ErrorKind.SUCCESS;
    }

    public boolean isFlushed() {
        // Logs under the node's name, then runs flushTask, which calls onFlush and always yields
        // true.
        AppUtils.logError(this.name, StringDecoder.decode("rlveciFhseeu"));
        BlockingTask task = this.flushTask;
        task.run();
        return (Boolean) task.getResult();
    }

    public boolean seekTo(Timestamp timestamp) {
        // The requested time is written into TimestampTask's own field before it runs. The task
        // then copies that time into position on the timeline, so seeking to 5 s sets position to
        // 5 s.
        Timestamp timestamp2 = ((TimestampTask) this.timestampTask.wrapper.task).timestamp;
        timestamp2.getClass();
        timestamp2.nanos = timestamp.nanos;
        this.timestampTask.run();
        return (Boolean) this.timestampTask.getResult();
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Pin getTrack(int index) {
        // Index 0 is the only track.
        if (index != 0) {
            return null;
        }
        return this.adapter;
    }

    public static final class ProcessJob extends ObjectPool.PoolItem {
        public final Timestamp timestamp;
        public MediaInfo status;
        public final Filter owner;
        public MediaBuffer frame;

        public ProcessJob(Filter filter) {
            super();
            this.timestamp = new Timestamp(0L);
            this.status = ErrorKind.SUCCESS;
            this.owner = filter;
        }

        @Override
        public final void onReset() {
            // Releases the frame still held when the pool resets this job. It assumes a frame was
            // set.
            this.frame.release();
            this.frame = null;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("RtrdnecnoAei");
        }

        @Override
        public final Object getResult() {
            return this.status;
        }

        @Override
        public final void doWork() {
            // Stores processFrame's result, which the next acquire of this job reads in
            // enqueueFrame.
            this.status = this.owner.processFrame(this.frame);
        }

        public static final class ProcessJobFactory implements ObjectPool.Factory, Marker {
            public final Filter owner;

            public ProcessJobFactory(Filter filter) {
                this.owner = filter;
            }

            @Override
            public final ObjectPool.PoolItem create() {
                return new ProcessJob(this.owner);
            }
        }
    }

    public static final class FilterAdapter extends SinkPin {
        public final Filter owner;
        /**
         * Set together with the inherited format by setFormat. Both buffer sizing methods read it.
         */
        public FormatInfo currentFormat;

        @Override
        public final int getBufferCount() {
            // Derived from the current format through the owner's overridable getFrameSize.
            return this.owner.getFrameSize(this.currentFormat);
        }

        @Override
        public final int getAlignment() {
            return this.owner.getLatency(this.currentFormat);
        }

        public FilterAdapter(Filter filter) {
            super(filter);
            this.owner = filter;
        }

        @Override
        public final MediaInfo processSample(MediaBuffer mediaBuffer) {
            return this.owner.enqueueFrame(mediaBuffer);
        }

        @Override
        public final boolean handleInit() {
            // Blocks on initTask, whose result is always true.
            BlockingTask task = this.owner.initTask;
            task.run();
            return (Boolean) task.getResult();
        }

        @Override
        public final boolean handleFlush() {
            return this.owner.isFlushed();
        }

        @Override
        public final boolean handleSeek(Timestamp timestamp) {
            return this.owner.seekTo(timestamp);
        }

        @Override
        public final Vector<FormatInfo> getMediaTypes() {
            return this.owner.getSupportedFormats();
        }

        @Override
        public final boolean handleConnection(boolean z, Pin.CompletionCallback callback) {
            // The owner sees the inherited format before the superclass handles the connection,
            // and the flag is returned unchanged.
            FormatInfo formatInfo = this.format;
            this.owner.onFrameConsumed(formatInfo, z);
            super.handleConnection(z, callback);
            return z;
        }

        @Override
        public final void setFormat(FormatInfo formatInfo) {
            this.currentFormat = formatInfo;
            this.format = formatInfo;
        }

        @Override
        public final ConnectionResult2 checkMediaType(FormatInfo formatInfo) {
            return this.owner.checkFormat(formatInfo);
        }
    }

    public static final class FlushTask implements NamedTask, Marker {
        public final Filter owner;
        /**
         * Starts true and is only ever set to true again, so handleFlush always reports true.
         */
        public boolean done = true;

        public FlushTask(Filter filter) {
            this.owner = filter;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("FicAtnsuohl");
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        @Override
        public final void run() {
            this.owner.onFlush();
            this.done = true;
        }
    }

    public static final class InitTask implements NamedTask, Marker {
        public final Filter owner;
        public boolean done = true;

        public InitTask(Filter filter) {
            this.owner = filter;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("EenadctOoinSAmftr");
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        @Override
        public final void run() {
            // onInit's return value is discarded.
            this.owner.onInit();
            this.done = true;
        }
    }

    public static final class ResultTask implements NamedTask, Marker {
        public final Filter owner;
        /**
         * Null until the first run, then SUCCESS.
         */
        public ErrorKind result;

        public ResultTask(Filter filter) {
            this.owner = filter;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SoinocAttp");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void run() {
            this.owner.getClass();
            this.result = ErrorKind.SUCCESS;
        }
    }

    public static final class TimestampTask implements NamedTask, Marker {
        public final Filter owner;
        public boolean done = true;
        public final Timestamp timestamp = new Timestamp(0L);

        public TimestampTask(Filter filter) {
            this.owner = filter;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("NneAeocemtiSwtgn");
        }

        @Override
        public final Object getResult() {
            return this.done;
        }

        @Override
        public final void run() {
            Timestamp timestamp = this.owner.position;
            timestamp.getClass();
            // Copies the requested time into the owner's position on the timeline thread.
            timestamp.nanos = this.timestamp.nanos;
            this.done = true;
        }
    }

    public Filter(String str) {
        super(str);
        // The pool's factory is bound to this filter and the timeline is named after the node.
        this.jobPool = new ObjectPool(new ProcessJob.ProcessJobFactory(this));
        this.adapter = new FilterAdapter(this);
        this.position = new Timestamp(0L);
        this.timeline = new HandlerThread2(this.name);
        // All four tasks run on the same timeline, each under the same name its task's getName
        // returns.
        this.initTask = new BlockingTask(StringDecoder.decode("EenadctOoinSAmftr"), this.timeline, new InitTask(this), false);
        this.flushTask = new BlockingTask(StringDecoder.decode("FicAtnsuohl"), this.timeline, new FlushTask(this), false);
        this.timestampTask = new BlockingTask(StringDecoder.decode("NneAeocemtiSwtgn"), this.timeline, new TimestampTask(this), false);
        this.resultTask = new BlockingTask(StringDecoder.decode("SoinocAttp"), this.timeline, new ResultTask(this), false);
    }
}
