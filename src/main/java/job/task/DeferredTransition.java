package job.task;

import app.tasks.JobContext;
import app.tasks.JobParameters;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.abtest.model.AbTestParam;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.function.Consumer;

/**
 * Three untyped fields shared by three callbacks, each casting them to different types. The
 * constructor arguments must match the callback that will use them.
 */
public final class DeferredTransition implements Consumer<AbTestParam> {

    public final Object task;
    public final Object job;
    public final Serializable status;

    public DeferredTransition(final Object task, final Object job, final Serializable status) {
        this.task = task;
        this.job = job;
        this.status = status;
    }

    /**
     * scheduleRetry builds this with (JobTask, JobContext, WorkerMode). Returns null when the task
     * is no longer running. Otherwise it clears pendingTransition and asks the subclass for a
     * result.
     */
    public final TaskResult execute() {

        final JobTask task = ((JobTask) this.task);
        final JobContext job = ((JobContext) this.job);
        final WorkerMode mode = ((WorkerMode) this.status);

        TaskResult result = null;

        if (task.isRunning()) {

            synchronized (JobTask.LOCK) {
                task.pendingTransition = null;
            }

            result = task.createResult((JobParameters) job.params, mode);
        }

        return result;
    }

    /**
     * AbTestManager's item visitor for its flag-and-timeouts config, built with (boolean[], long[], long[]): each
     * AbTestParam fills the holders by its key (the role DeferredTransitionInternals.transform plays for the SDK's
     * shrunk transformer, here as the Consumer the CollectionUtils stand-in takes).
     */
    @Override
    public void accept(AbTestParam param) {
        AbTestManager.visitFlagAndTimeouts((boolean[]) this.task, (long[]) this.job, (long[]) this.status, param);
    }
}
