package job.task;

import app.tasks.JobContext;
import app.tasks.JobParameters;
import com.netease.nimlib.abtest.model.d;
import com.netease.nimlib.abtest.c_2;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.net.lbs.a;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

/**
 * Three untyped fields shared by three callbacks, each casting them to different types. The
 * constructor arguments must match the callback that will use them.
 */
public final class DeferredTransition implements f.a, a.a_2 {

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
     * Valid only when the fields were given as Boolean[], CountDownLatch and Semaphore.
     */
    @Override
    public final void onObtainedSupportive(Boolean isAvailable) {
        a.fE(((Boolean[]) this.task), ((CountDownLatch) this.job), ((Semaphore) this.status), isAvailable);
    }

    /**
     * Valid only when the fields were given as boolean[], long[] and long[].
     */
    @Override
    public final Object transform(Object community) {
        return c_2.cv(((boolean[]) this.task), ((long[]) this.job), ((long[]) this.status), ((d) community));
    }
}
