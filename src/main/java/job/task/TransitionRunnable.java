/*
 * Runnable posted by JobTask.dispatch that applies one TaskResult on the dispatcher. Under
 * JobTask.LOCK, it parks the result if a retry has started, drops it if the task is not in the
 * expected state, or otherwise switches the task to Running. transition then runs outside the lock
 * with postToQueue true.
 */
package job.task;

import app.tasks.JobContext;
import StringDecoder.StringDecoder;

import android.util.Pair;

public final class TransitionRunnable implements Runnable {

    public final JobTask task;
    public final TaskResult result;
    public final WorkerState mode;
    public final JobContext job;

    public TransitionRunnable(JobTask task, TaskResult result, WorkerState mode, JobContext job) {

        this.task = task;
        this.result = result;
        this.mode = mode;
        this.job = job;
    }

    @Override
    public final void run() {

        final JobTask task = this.task;
        final TaskResult result = this.result;
        final WorkerState mode = this.mode;
        final JobContext job = this.job;

        synchronized (JobTask.LOCK) {

            // While a retry task has started, keep this transition for later.
            if (null != task.retryTask && task.retryTask.isStarted()) {
                // Stored as a (result, expected state) pair; a later result overwrites an earlier
                // parked one.
                task.pendingTransition = new Pair<>(result, mode);
                return;
            }

            // If state does not match, abort transition.
            if (task.state != mode) {

                task.logger.verbose(
                    StringDecoder.decode("ubtdoensutdoabtitreJej gttpS,n .aoi h  moaattnfee cnri a mthrfoar ct  tme=els F") +
                    task.state +
                    StringDecoder.decode(" ao=ts t rfem ") +
                    mode
                );

                return;
            }

            // Switch to running.
            task.state = WorkerState.Running;
        }

        // The state is already Running here, so the running check in transition lets this call
        // through.
        task.transition(job, result,  true);
    }
}
