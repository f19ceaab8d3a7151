/*
 * Builds an update event and queues it in the session store only when its content changed. isReady
 * holds the job back until lastUpdateTime is at least the last-seen time, the session start and
 * the tracker's retryCount. createResult compares the payload, minus three keys, with the copy
 * stored in the tracker's tokenHolder. The first run stores it as a baseline, identical data
 * completes without queuing, and changed data replaces the stored copy and is enqueued unless the
 * session setting disallows it. A successful result stamps lastUpdateTime.
 */
package app.jobs2;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs3.AttributionEvent;
import app.jobs3.TrackerEvent;
import app.media.units.MediaHelper;
import app.session3.SessionTracker;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.SettingsStore2;
import app.tracker.ProfileManager;
import app.jobstate.SessionStore;
import app.task.TaskPriority;
import app.logging.TrackerLog;
import job.task.DefaultTaskResult;
import app.job.RetryPolicy;
import job.task.TaskResult;
import job.task.WorkerMode;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import logging.Logger;
import logging.TaggedLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares fresh update event data with the stored copy, stores the new data and queues the
 * update event when the values changed.
 */
public final class UpdateInstallJob extends HostedJob {
    public static final String jobName;
    public static final TaggedLogger logger;
    /**
     * Set to the current time after each successful run; it starts at 0, so isReady is false until
     * one succeeds unless all three compared times are 0 or less.
     */
    public long lastUpdateTime;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        jobName = "JobUpdateInstall";
        Logger baseLogger = TrackerLog.getTracker();
        logger = MediaHelper.createPair(
            baseLogger,
            baseLogger,
            StringDecoder.decode("Tracker"),
            "JobUpdateInstall"
        );
    }

    public UpdateInstallJob(String id, List<String> dependencies, RetryPolicy retryPolicy, TaskPriority priority, TaggedLogger taskLogger) {
        super(id, dependencies, retryPolicy, priority, taskLogger);
    }

    @Override
    public final SessionStore buildCallback(JobParameters params) {
        JobContext ctx = (JobContext) params;
        return SessionStore.empty();
    }

    @Override
    public final boolean isReady(JobParameters lastCallbackData) {
        JobContext ctx = (JobContext) lastCallbackData;
        long lastSeen = ((ProfileManager) ctx.ownerJob).getTrackerState().getLastSeenTime();
        long sessionStartTime = ((SessionTracker) ctx.request).getSessionStartTime();
        SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
        long changedAt;
        synchronized (installTracker) {
            changedAt = installTracker.retryCount;
        }
        // Example: a lastUpdateTime of 500 with last-seen 400, session start 450 and retryCount
        // 500 is ready; a retryCount of 501 makes it not ready.
        return this.lastUpdateTime >= lastSeen
            && this.lastUpdateTime >= sessionStartTime
            && this.lastUpdateTime >= changedAt;
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext ctx = (JobContext) params;

        SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
        JsonObjectView lastToken;
        synchronized (installTracker) {
            // The stored copy must be non-null, since has is called on it directly.
            lastToken = installTracker.tokenHolder;
        }
        // When the stored copy holds this key, the key is removed and the copy saved back before
        // the comparison below.
        if (lastToken.has(StringDecoder.decode("ai_ddiondr"))) {
            lastToken.remove(StringDecoder.decode("ai_ddiondr"));
            ((ProfileManager) ctx.ownerJob).getTracker().setTokenHolder(lastToken);
        }

        // Unlike the install event, the fourth argument here is always the current time.
        TrackerEvent data = TrackerEvent.create(
            AttributionEvent.Update,
            ctx.mideLix.timestamp,
            ((ProfileManager) ctx.ownerJob).getProfileStore().getLaunchCount(),
            System.currentTimeMillis(),
            ((SessionTracker) ctx.request).getElapsedTime(),
            ((SessionTracker) ctx.request).isStarted(),
            ((SessionTracker) ctx.request).getSessionCount()
        );

        data.applyResult(ctx.mideLix.context, ctx.auth);

        JsonObjectWrapper eventData = data.payload.copy();
        // eventData has three keys removed before it is compared with the stored copy and stored.
        eventData.remove(StringDecoder.decode("usrmieet"));
        eventData.remove(StringDecoder.decode("utmpei"));
        eventData.remove(StringDecoder.decode("setritamt"));

        // On a run where the tracker is not yet valid, the data is only stored as the baseline and
        // marked valid; nothing is queued.
        if (!((ProfileManager) ctx.ownerJob).getTracker().isValid()) {
            ((ProfileManager) ctx.ownerJob).getTracker().setTokenHolder(eventData);
            ((ProfileManager) ctx.ownerJob).getTracker().setValid(true);
            logger.verbose(StringDecoder.decode("Iz gndallsairsiv  wetainiuihttte"));
            return DefaultTaskResult.complete();
        } else if (lastToken.equals(eventData)) {
            logger.verbose(StringDecoder.decode("Nesdduwlevta  haadoceutp "));
            return DefaultTaskResult.complete();
        } else {
            // Each key reported by difference is logged; the cast requires keys() to return an
            // ArrayList.
            for (String s : (ArrayList<String>) lastToken.difference(eventData).keys()) {
                logger.verbose(StringDecoder.decode("Wvceade utalh ") + s + StringDecoder.decode(" udetpda"));
            }
            ((ProfileManager) ctx.ownerJob).getTracker().setTokenHolder(eventData);
            // The new data was stored just before this check, so a disallowed session still
            // updates the baseline without queuing.
            if (!((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().sessionState.allowed) {
                logger.verbose(StringDecoder.decode("Ud,n  paosgensgdbtaieirldi"));
                return DefaultTaskResult.complete();
            }
        }

        ((ProfileManager) ctx.ownerJob).getSessionStore().enqueue(data);
        // Reached only when the data changed and the session setting allows it; the full event,
        // not the trimmed copy, is queued for PayloadQueueUpdatesJob.
        return DefaultTaskResult.complete();
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean successful) {
        JobContext ctx = (JobContext) params;
        if (successful) {
            // Only successful runs move lastUpdateTime forward.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onCancel(JobParameters lastCallbackData) {
        JobContext ctx = (JobContext) lastCallbackData;
    }
}
