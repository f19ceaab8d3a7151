package app.billing4;

import app.task.TaskListener;
import app.task2.ActionTask;
import app.tasks.JobContext;

import job.task.JobTask;
import job.task.TaskResult;

/**
 * Listens for the end of a job's retry task (JobTask.scheduleRetry): the result the retry's
 * DeferredTransition produced is handed to the job as a transition that needs the job still
 * running. A retry that produced nothing (the job had stopped) leaves the job as it is.
 */
public final class ConsumerCompat implements TaskListener {

    public final JobTask task;
    public final ActionTask action;
    public final JobContext context;

    public ConsumerCompat(JobTask task, ActionTask action, JobContext context) {
        this.task = task;
        this.action = action;
        this.context = context;
    }

    @Override
    public void onFinished() {
        TaskResult result;
        synchronized (action) {
            result = action.result;
        }
        if (result != null) {
            task.transition(context, result, true);
        }
    }
}
