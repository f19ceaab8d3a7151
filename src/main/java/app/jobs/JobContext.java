package app.jobs;

import app.tasks.JobParameters;
import app.tracker3.TrackerConfig;

/**
 * The tracker's job parameters, as Tracker2 builds them: the profile manager, the tracker
 * configuration, the tracking session, the session tracker, the config manager and the rate
 * gate.
 */
public class JobContext extends JobParameters {
    public JobContext(Object ownerJob, TrackerConfig mideLix, Object auth, Object request, Object config,
                      Object trackingState) {
        super(ownerJob, mideLix, auth, request, config, trackingState);
    }
}
