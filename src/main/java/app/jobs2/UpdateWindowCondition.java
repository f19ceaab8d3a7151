/*
 * Lets a waiting job proceed once a time window has passed. A set backgroundPending flag on the
 * session finishes at once. Otherwise the window is measured from the tracker's retryCount, and
 * the result is either finished or a delay for the remaining time. The push queue is never
 * consulted.
 */
package app.jobs2;

import app.device.util.AppUtils;
import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.media.units.MediaHelper;
import app.session3.SessionTracker;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.logging.TrackerLog;
import job.state.Outcome;
import job.state.Verdict;
import logging.Logger;
import logging.TaggedLogger;

/**
 * Like {@link RetryWindowCondition}, but measures the delay from the tracker's recorded time
 * and does not wait for the push queue.
 */
public final class UpdateWindowCondition extends JobBase {
    public static final String tag = JobNames.ACTION_PAUSE;
    public static final TaggedLogger tracker;

    static {
        Logger logger = TrackerLog.getTracker();
        tracker = MediaHelper.createPair(
            logger,
            logger,
            StringDecoder.decode("Tracker"),
            tag
        );
    }

    public UpdateWindowCondition(TaggedLogger logger, String cls) {
        super(logger, cls);
    }

    @Override
    public final Outcome resolveResult(JobParameters params) {
        JobContext ctx = (JobContext) params;
        SessionTracker session = (SessionTracker) ctx.request;
        boolean backgroundPending;
        synchronized (session) {
            // Read under the session's lock; when set, the window check is skipped.
            backgroundPending = session.backgroundPending;
        }
        if (backgroundPending) {
            return Outcome.finished();
        }

        ProfileManager profile = (ProfileManager) ctx.ownerJob;
        // retryCount is used as a millisecond timestamp; InstallJob.onResult sets it to the
        // current time on each recorded result, so the window starts there.
        long start = profile.getTracker().getRetryCount();
        long timeoutMs = AppUtils.secondsToMillis(profile.getTrackerState().getPrivacySettings().timing.windowSeconds);
        long endTime = start + timeoutMs;
        // Example: a retryCount of 2,000,000 and a timeoutMs of 60,000 give an endTime of
        // 2,060,000; at 2,010,000 the job is not yet finished.
        if (System.currentTimeMillis() > endTime) {
            return Outcome.finished();
        }
        // The clock is read again, so the delay, 50,000 in the example, is counted from this
        // moment.
        return Outcome.delayed(endTime - System.currentTimeMillis());
    }

    @Override
    public final Verdict createState(JobParameters params) {
        JobContext ctx = (JobContext) params;
        // The state does not depend on the context.
        return Verdict.completed();
    }
}
