package app.jobs;

import app.tasks.JobParameters;
import job.task.MideLixTask;

/**
 * A job as the tracker registers it with its scheduler (Tracker2.registerModule).
 */
public interface JobCallbacks extends MideLixTask<JobParameters> {
}
