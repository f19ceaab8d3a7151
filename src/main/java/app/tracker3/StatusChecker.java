/*
 * Lets jobs check the shared IntervalGate. evaluate finishes at once when the gate is idle.
 * Otherwise it queries the gate under the gate's own lock and maps the GateResult: allowed
 * finishes, denied but acquired delays by retryAfterMillis, and denied and not acquired stays
 * pending. fallback always returns a completed verdict.
 */
package app.tracker3;

import job.state.Outcome;
import job.state.Verdict;
import app.jobs.JobBase;
import app.jobs.JobContext;
import app.jobs.JobNames;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.throttle.GateResult;
import app.throttle.IntervalGate;
import app.logging.TrackerLog;

public final class StatusChecker extends JobBase {
    public static final String TAG = JobNames.ACTION_RETRY;

    public static final TaggedLogger LOG;

    static {
        final Logger logger = TrackerLog.getTracker();
        LOG = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), TAG);
    }

    public StatusChecker(TaggedLogger logger, String name) {
        super(logger, name);
    }

    @Override
    public final Verdict fallback(JobParameters params) {
        JobContext job = (JobContext) params;
        return Verdict.completed();
    }

    @Override
    public final Outcome evaluate(JobParameters params) {
        JobContext job = (JobContext) params;
        if (((IntervalGate) job.trackingState).isIdle()) return Outcome.finished();

        IntervalGate gate = (IntervalGate) job.trackingState;
        GateResult result;
        synchronized (gate) {
            result = gate.evaluate(false);
        }

        // Example: allowed false, acquired true and retryAfterMillis 2000 yield
        // Outcome.delayed(2000).
        if (!result.allowed) {
            if (result.acquired) {
                return Outcome.delayed(result.retryAfterMillis);
            }
            return Outcome.pending();
        }
        return Outcome.finished();
    }
}
