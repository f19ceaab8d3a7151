package app.jobs;

import app.tasks.JobParameters;
import job.state.MideLix;

/**
 * A condition as the tracker registers it with its scheduler (Tracker2.registerHandler).
 */
public interface JobSpec extends MideLix<JobParameters> {
}
