/*
 * A Filter whose open() returns a task-group member stamped with the requested time: a PrepareTask
 * while in STATE_PREPARED, otherwise a ProcessTask. ProcessTask runs StateTask, which sets
 * running2 under lock, records whether the timeline was paused into needsFlush, calls onPrepare2,
 * resets pending jobs and unpauses. While running2 holds, enqueueFrame drops incoming frames.
 * seekTo clears both flags and pauses the timeline again if StateTask found it paused.
 */
package app.audio4;

import StringDecoder.StringDecoder;
import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.Stream;
import app.state.StateMachine;
import app.compat.ErrorKind;
import app.media.Marker;
import app.task3.TaskGroup;
import audio.sync.Timestamp;

public abstract class PrepareNode extends Filter implements Stream {
    public final PrepareTask prepareTask;
    public final ProcessTask processTask;
    /**
     * Both flags are written under lock and read without it through volatile.
     */
    public volatile boolean needsFlush;
    public final Object lock;
    public volatile boolean running2;

    public void onPrepare2() {
    }

    @Override
    public boolean seekTo(Timestamp timestamp) {
        // The base seek runs first, so position is updated on the timeline before the flags are
        // cleared.
        boolean result = super.seekTo(timestamp);
        synchronized (this.lock) {
            // Restores the pause StateTask undid. If the timeline was paused when StateTask ran,
            // it is paused again here.
            if (this.needsFlush) {
                this.timeline.pause();
            }
            this.running2 = false;
            this.needsFlush = false;
        }
        return result;
    }

    @Override
    public final void flush() {
    }

    @Override
    public TaskGroup.GroupMember open(Timestamp timestamp) {
        if (isIn(StateMachine.State.STATE_PREPARED)) {
            Timestamp time = this.prepareTask.timestamp;
            time.getClass();
            time.nanos = timestamp.nanos;
            return this.prepareTask;
        }
        Timestamp time = this.processTask.stateTask.time;
        time.getClass();
        time.nanos = timestamp.nanos;
        return this.processTask;
    }

    @Override
    public MediaInfo onPrepare() {
        // Flags are cleared so a fresh preparation does not drop frames because of an earlier run.
        this.running2 = false;
        this.needsFlush = false;
        return super.onPrepare();
    }

    @Override
    public MediaInfo enqueueFrame(MediaBuffer media2) {
        synchronized (this.lock) {
            // The flag is read under lock. While it holds, the frame is released and SUCCESS is
            // returned without queuing a job.
            if (this.running2) {
                media2.release();
                return ErrorKind.SUCCESS;
            }
        }
        return super.enqueueFrame(media2);
    }

    public static final class PrepareTask extends TaskGroup.GroupMember {
        public final Timestamp timestamp;
        public final PrepareNode owner;

        public PrepareTask(PrepareNode preparenode2) {
            super();
            this.timestamp = new Timestamp(0L);
            this.owner = preparenode2;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SoSeBrcekrAangtoftnitiee");
        }

        @Override
        public final Object getResult() {
            return Boolean.TRUE;
        }

        @Override
        public final void run() {
            this.owner.onPrepare2();
            // After onPrepare2, this arrives at the group's latch, and its result is always TRUE.
            latch.arrive(this);
        }
    }

    public static final class StateTask implements NamedTask, Marker {
        public final PrepareNode owner;
        /**
         * FALSE until run completes, and never set back to FALSE afterwards.
         */
        public Boolean result = Boolean.FALSE;
        public final Timestamp time = new Timestamp(0L);

        public StateTask(PrepareNode preparenode2) {
            this.owner = preparenode2;
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("RaeeMneidSilakeg");
        }

        @Override
        public final Object getResult() {
            return this.result;
        }

        @Override
        public final void run() {
            synchronized (this.owner.lock) {
                this.owner.running2 = true;
                PrepareNode preparenode2 = this.owner;
                // The pause state is captured before the unpause below, so seekTo knows to pause
                // again.
                preparenode2.needsFlush = preparenode2.timeline.isPaused();
                this.owner.onPrepare2();
                // Pending jobs are reset, which releases their frames, before the timeline
                // resumes.
                this.owner.jobPool.resetAll();
                if (this.owner.timeline.isPaused()) {
                    this.owner.timeline.unpause();
                }
                this.result = Boolean.TRUE;
            }
        }
    }

    public static final class ProcessTask extends TaskGroup.GroupMember {
        public final StateTask stateTask;

        public ProcessTask(PrepareNode preparenode2) {
            super();
            this.stateTask = new StateTask(preparenode2);
        }

        @Override
        public final String getName() {
            return StringDecoder.decode("SotktdAefeSiAtretrecan");
        }

        /**
         * Reports StateTask's result, so it stays FALSE until that task has run.
         */
        @Override
        public final Object getResult() {
            return this.stateTask.result;
        }

        @Override
        public final void run() {
            this.stateTask.run();
            latch.arrive(this);
        }
    }

    public PrepareNode(String name) {
        super(name);
        this.prepareTask = new PrepareTask(this);
        this.processTask = new ProcessTask(this);
        this.lock = new Object();
        this.running2 = false;
        this.needsFlush = false;
    }
}
