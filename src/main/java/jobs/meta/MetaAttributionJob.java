/*
 * Job that fetches an install referrer and stores it as the tracking session's campaign.
 * createResult checks whether the install event is allowed, queries ReferrerProvider and completes
 * with the referrer string, or with null when the event is denied or the query throws. onResult,
 * when z is true, stamps lastUpdateMillis and writes the string into the session's value map under
 * that map's lock. isReady compares the stamp with the profile's and the session tracker's start
 * times, so a result stored at or after both makes the job ready.
 */
package jobs.meta;

import app.jobstate.SessionStore;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;

import app.jobs3.AttributionEvent;

import app.logging.TrackerLog;

import app.media.units.DebugLog.MediaHelper;

import app.session3.SessionTracker;

import app.task.TaskPriority;

import app.tasks.JobParameters;

import app.tracker.ProfileManager;

import app.tracker2.ParamProvider;
import app.tracker2.TrackingSession;

import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;

import logging.Logger;
import logging.TaggedLogger;

import provider.query.ReferrerProvider;

import StringDecoder.StringDecoder;

import java.util.List;

public final class MetaAttributionJob extends HostedJob {

    public static final String JOB_NAME;
    public static final TaggedLogger JOB_LOGGER;

    static {
        // reading the field initializes JobNames first
        List<String> jobNames2 = JobNames.JOB_NAMES;
        JOB_NAME = "JobMetaAttributionId";
        Logger tracker = TrackerLog.getTracker();
        // Logger tagged with the job name, used for every message this job writes.
        JOB_LOGGER = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), "JobMetaAttributionId");
    }

    /**
     * Wall-clock time of the last result accepted by onResult; it stays 0 until onResult runs with
     * z true.
     */
    public long lastUpdateMillis;

    @Override
    public final void onResult(JobParameters parameters, Object result, boolean z) {
        String str = (String) result;
        JobContext context = (JobContext) parameters;
        // The campaign is written only when z is true, and a null result still overwrites it with
        // null.
        if (z) {
            this.lastUpdateMillis = System.currentTimeMillis();
            ParamProvider valueMap = ((TrackingSession) context.auth).getValueMap();
            // Locks the value map so this write is ordered with other code that synchronizes on
            // the same map.
            synchronized (valueMap) {
                valueMap.campaign = str;
            }
        }
    }

    @Override
    public final SessionStore buildCallback(JobParameters parameters) {
        JobContext context = (JobContext) parameters;
        return SessionStore.create();
    }

    @Override
    public final boolean isReady(JobParameters parameters) {
        JobContext context = (JobContext) parameters;
        long updatedMillis = ((ProfileManager) context.ownerJob).getTrackerState().getSessionStart();
        long sessionStartTime = ((SessionTracker) context.request).getSessionStartTime();
        // Example: lastUpdateMillis 5000 with start times 4000 and 6000 gives false, because the
        // second start is later than the last update.
        return this.lastUpdateMillis >= updatedMillis && this.lastUpdateMillis >= sessionStartTime;
    }

    @Override
    public final TaskResult createResult(JobParameters parameters, WorkerMode workerMode) {
        DefaultTaskResult result;
        JobContext context = (JobContext) parameters;
        // The install event must be allowed under this key before the referrer is queried.
        if (((TrackingSession) context.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.decode("fbdu_orai_btittni"))) {
            try {
                String queryInstallReferrer = ReferrerProvider.queryInstallReferrer(context.mideLix.context);
                TrackerLog.logMessage(JOB_LOGGER, StringDecoder.decode("Co TsdnTNecBOeiR lADeIcfI  ocTldIUuoF eBt"));
                result = DefaultTaskResult.completeWith(queryInstallReferrer);
            } catch (Throwable th) {
                TrackerLog.logMessage(JOB_LOGGER, StringDecoder.decode("Co TflfIDl UiiT tRloNcIeO aTFodnAI BeB"));
                JOB_LOGGER.verbose(th.getMessage());
                result = DefaultTaskResult.completeWith(null);
            }
        } else {
            // When the event is not allowed, the job completes with null without querying the
            // referrer.
            TrackerLog.logMessage(JOB_LOGGER, StringDecoder.decode("Co TdlfIDl UniT tRioNcIeO eTFodnAI BeB"));
            result = DefaultTaskResult.completeWith(null);
        }
        return result;
    }

    @Override
    public final void onCancel(JobParameters parameters) {
        JobContext context = (JobContext) parameters;
    }

    public MetaAttributionJob(String str, List list, AppContext appContext, TaskPriority taskPriority, TaggedLogger taggedLogger) {
        super(str, list, appContext, taskPriority, taggedLogger);
    }
}
