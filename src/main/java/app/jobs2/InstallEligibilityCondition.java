/*
 * Gates a job on tracker readiness. resolveResult stays pending until the tracker state reports
 * initialized and the tracker reports retries. After that it finishes, unless the tracker's
 * enabledFlag is set while neither the install setting nor the active permissions allow Install.
 * createState always supplies a Verdict built with false.
 */
package app.jobs2;

import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.media.units.MediaHelper;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.SettingsStore2;
import app.tracker.ProfileManager;
import app.config2.ConfigManager2;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import job.state.Outcome;
import job.state.Verdict;
import logging.Logger;
import logging.TaggedLogger;

/**
 * Finishes once the tracker is initialized and has retries; when the tracker flag is set,
 * install sending must also be enabled or permitted.
 */
public final class InstallEligibilityCondition extends JobBase {
    public static final String tag = JobNames.ACTION_FETCH;
    public static final TaggedLogger tracker;

    static {
        Logger logger = TrackerLog.getTracker();
        // Built once when the class loads, from the tracker logger and this class's tag.
        tracker = MediaHelper.createPair(
            logger,
            logger,
            StringDecoder.decode("Tracker"),
            tag
        );
    }

    public InstallEligibilityCondition(TaggedLogger logger, String id) {
        super(logger, id);
    }

    @Override
    public final Outcome resolveResult(JobParameters params) {
        JobContext ctx = (JobContext) params;
        // The checks run in order and each returns pending on its own, so the tracker's retries
        // are only consulted once the state is initialized.
        if (!((ProfileManager) ctx.ownerJob).getTrackerState().isInitialized()) {
            return Outcome.pending();
        } else if (!((ProfileManager) ctx.ownerJob).getTracker().hasRetries()) {
            return Outcome.pending();
        } else {
            SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
            boolean enabled;
            // enabledFlag is read under the tracker's monitor, the same lock the other jobs in
            // this package take before reading the tracker's fields.
            synchronized (installTracker) {
                enabled = installTracker.enabledFlag;
            }
            if (enabled) {
                boolean installEnabled = ((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().installState.enabled;
                boolean permitted = ((ConfigManager2) ctx.config).getActivePermissions().contains(AttributionEvent.Install);
                // Both must be false to hold the job back; for example, installEnabled false with
                // Install present in the active permissions still finishes.
                if (!installEnabled && !permitted) {
                    return Outcome.pending();
                }
            }
        }
        return Outcome.finished();
    }

    @Override
    public final Verdict createState(JobParameters params) {
        JobContext ctx = (JobContext) params;
        return new Verdict(false);
    }
}
