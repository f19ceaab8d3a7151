/*
 * Decides whether the attribution sync step may proceed. getOutcome returns pending unless the
 * tracker state is opted in and the tracker has retries. In that case it waits until the
 * configured attributionRetry interval has passed since the tracker's retryCount value, and
 * finishes once the current time is past that point. getVerdict always yields a Verdict built with
 * false.
 */
package app.attribution.job;

import app.jobs.JobContext;
import job.state.Outcome;
import job.state.Verdict;

import app.jobs.JobBase;
import app.jobs.JobNames;
import app.tasks.JobParameters;
import app.device.util.AppUtils;
import app.logging.TrackerLog;
import app.tracker.ProfileManager;
import app.tracker.SettingsStore2;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;

import StringDecoder.StringDecoder;

public final class AttributionJob extends JobBase {

    public static final String JOB_TAG = JobNames.ACTION_SYNC;
    public static final TaggedLogger TRACKER;

    static {
        Logger tracker = TrackerLog.getTracker();
        TRACKER = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), JOB_TAG);
    }

    public AttributionJob(TaggedLogger taggedLogger, String str) {
        super(taggedLogger, str);
    }

    @Override // JobBase
    public final Outcome getOutcome(JobContext jobContext) {
        JobParameters context = (JobParameters) jobContext;
        if (((ProfileManager) context.ownerJob).getTrackerState().isOptedIn()) {
            SettingsStore2 tracker = ((ProfileManager) context.ownerJob).getTracker();
            if (tracker.hasRetries()) {
                long retryTime;
                synchronized (tracker) {
                    retryTime = tracker.retryCount;
                }
                // retryCount is used as a time in milliseconds. An interval of 60 seconds and a
                // retryCount of 1,000,000 give 1,060,000, so at time 1,030,000 the outcome is
                // delayed by 30,000 ms.
                long allowRetryAfter = AppUtils.secondsToMillis(((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().attributionRetry.intervalSeconds) + retryTime;
                if (System.currentTimeMillis() > allowRetryAfter) {
                    return Outcome.finished();
                }
                return Outcome.delayed(allowRetryAfter - System.currentTimeMillis());
            }
            return Outcome.pending();
        }
        return Outcome.pending();
    }

    @Override // JobBase
    public final Verdict getVerdict(JobContext jobContext) {
        return new Verdict(false);
    }
}
