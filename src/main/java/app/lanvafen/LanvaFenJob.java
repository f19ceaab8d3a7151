/*
 * Runs the lanvaFen referrer fetch and records its result. isSatisfied is false only while the
 * lanvaFen setting is enabled, the session allows the Install event and no valid ReferrerResult is
 * stored on the tracker. doWork fetches via ReferrerProvider and falls back to a placeholder on
 * failure. onCompleted stores the result on the tracker and the session's value map and records
 * CallState.LanvaFenCompleted. The job keeps no state of its own, so onReset has nothing to clear.
 */
package app.lanvafen;

import app.job.HostConfig;
import app.jobs.HostedJob;
import app.jobs.JobNames;
import app.tasks.JobParameters;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import app.task.TaskPriority;
import app.tracker.ProfileManager;
import app.tracker2.CallState;
import app.tracker2.TrackingSession;
import app.jobs.JobContext;
import app.jobstate.SessionStore;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;
import json.JsonObjectWrapper;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;
import provider.query.ReferrerProvider;
import StringDecoder.StringDecoder;
import unnamed.ReflectionUtils;

import java.util.List;

/**
 * Hosted job that fetches referrer data from the hosts and path in the lanvaFen config, then
 * stores the result on the tracker and on the session.
 */
public final class LanvaFenJob extends HostedJob {

    public static final String JOB_NAME = "JobLanvaFen";
    public static final TaggedLogger LOGGER;

    static {
        // Reads the job name list so JobNames is initialized before the logger is created.
        List<String> allJobs = JobNames.ALL;
        Logger tracker = TrackerLog.getTracker();
        LOGGER = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), JOB_NAME);
    }

    public LanvaFenJob(String str, List<String> list, AppContext appContext, TaskPriority taskPriority,
            TaggedLogger taggedLogger) {
        super(str, list, appContext, taskPriority, taggedLogger);
    }

    @Override // HostedJob
    public final boolean isSatisfied(JobContext jobContext) {
        JobParameters context = (JobParameters) jobContext;
        // Starts true, so a disabled setting or a refused event leaves the job satisfied without
        // fetching.
        boolean ready = true;
        if (((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().lanvaFen.enabled) {
            if (((TrackingSession) context.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.decode("me_eerrafetrr"))) {
                ReferrerResult result = ((ProfileManager) context.ownerJob).getTracker().getSchemaRef();
                // For ReferrerData, valid means a positive click time.
                if (result == null || !result.isValid()) {
                    ready = false;
                }
            }
        }
        return ready;
    }

    @Override // HostedJob
    public final TaskResult doWork(JobContext jobContext, WorkerMode workerMode) {
        JobParameters context = (JobParameters) jobContext;
        ReferrerResult referrerData;
        HostConfig config = ((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().lanvaFen;
        try {
            referrerData = ReferrerProvider.fetchReferrerData(context.mideLix.context, config.hosts, config.path);
        } catch (Throwable th) {
            LOGGER.verbose(ReflectionUtils.appendErrorMessage("Uohrldeb etraen  ra  :eeferrt", new StringBuilder(), th));
            // The placeholder uses the current time as clickTime, so it counts as valid. Once
            // onCompleted stores it, isSatisfied becomes true and further fetches stop; its empty
            // extras make hasReferrer false.
            referrerData = new ReferrerData(System.currentTimeMillis(), 0, 0, JsonObjectWrapper.newEmpty());
        }
        return DefaultTaskResult.completeWith(referrerData);
    }

    @Override // HostedJob
    public final void onCompleted(JobContext jobContext, Object result, boolean z) {
        JobParameters context = (JobParameters) jobContext;
        ReferrerResult referrerData = (ReferrerResult) result;
        // Nothing is stored unless the completion flag is set and a result exists; the tracker
        // copy is what isSatisfied checks on later runs.
        if (z && referrerData != null) {
            ((ProfileManager) context.ownerJob).getTracker().setSchemaRef(referrerData);
            ((TrackingSession) context.auth).getValueMap().setLanvaFen(referrerData);
            ((TrackingSession) context.auth).recordEvent(CallState.LanvaFenCompleted);
        }
    }

    @Override // HostedJob
    public final void onReset(JobContext jobContext) {
    }

    @Override // HostedJob
    public final SessionStore getSessionStore(JobContext jobContext) {
        // A new SessionStore is created on each call.
        return SessionStore.create();
    }
}
