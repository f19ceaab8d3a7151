/*
 * Decides when a waiting job may proceed. A set backgroundPending flag on the session finishes it
 * at once. Otherwise it stays pending while the push queue holds entries. It then finishes once
 * the configured window after the queue's getCount value has passed, or reports how long is left.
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
 * Finishes when the session flag is set; otherwise waits until the push queue is empty
 * and the configured delay after the queue's recorded time has passed.
 */
public final class RetryWindowCondition extends JobBase {
    public static final String tag = JobNames.ACTION_CLEAR;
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

    public RetryWindowCondition(TaggedLogger logger, String cls) {
        super(logger, cls);
    }

    @Override
    public final Outcome resolveResult(JobParameters params) {
        JobContext ctx = (JobContext) params;
        SessionTracker session = (SessionTracker) ctx.request;
        boolean backgroundPending;
        synchronized (session) {
            // Read under the session's lock; when set, the queue and window checks are skipped.
            backgroundPending = session.backgroundPending;
        }
        if (backgroundPending) {
            return Outcome.finished();
        }

        ProfileManager profile = (ProfileManager) ctx.ownerJob;
        // Any remaining push entry keeps the job pending without computing a delay.
        if (profile.getPushStore().size() > 0) {
            return Outcome.pending();
        }

        // getCount is used as a start time in milliseconds; example: a start of 1,000,000 and a
        // timeoutMs of 60,000 give an endTime of 1,060,000.
        long start = profile.getPushStore().getCount();
        long timeoutMs = AppUtils.secondsToMillis(profile.getTrackerState().getPrivacySettings().timing.windowSeconds);
        long endTime = start + timeoutMs;
        // Only a time strictly after endTime finishes; at 1,030,000 in the example the job is
        // delayed instead.
        if (System.currentTimeMillis() > endTime) {
            return Outcome.finished();
        }
        // The clock is read again here, so the delay, 30,000 in the example, is measured from this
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
