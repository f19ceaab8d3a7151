/*
 * Runs a job that opens an install referrer client connection, waits asynchronously for its result
 * and stores it on the tracker and session. The host calls isReady to skip the work when the
 * feature is off or the install event is blocked. It calls createResult to start or retry a
 * connection, then onResult to record the outcome. On a timeout resume, retryCount limits how many
 * times a fresh client is built. A static lock guards the referrerClient field against concurrent
 * connects and disconnects.
 */
package jobs.referrer;

import app.tracker.result.ReferrerStatus;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;

import app.job.RetryConfig;
import app.device.util.AppUtils;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;

import app.jobs3.AttributionEvent;

import app.logging.TrackerLog;

import app.media.units.DebugLog.MediaHelper;

import app.jobstate.SessionStore;

import app.task.TaskPriority;

import app.tasks.JobParameters;

import app.tracker.ProfileManager;

import app.tracker2.CallState;
import app.tracker2.TrackingSession;

import logging.Logger;
import logging.TaggedLogger;

import StringDecoder.StringDecoder;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient;

import java.util.List;

public final class SamsungReferrerJob extends HostedJob {
    public static final String JOB_NAME;
    public static final TaggedLogger JOB_LOGGER;
    /**
     * Static, so one lock is shared by every instance for building and ending clients.
     */
    public static final Object LOCK2 = new Object();
    public InstallReferrerClient referrerClient;
    /**
     * Starts at 0 and is raised by one on each timeout resume that still has retries left.
     */
    public int retryCount;

    static {
        // reading the field initializes JobNames first
        List<String> jobNames2 = JobNames.JOB_NAMES;
        JOB_NAME = "JobSamsungReferrer";
        Logger tracker = TrackerLog.getTracker();
        JOB_LOGGER = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), "JobSamsungReferrer");
    }

    @Override
    public final void onResult(JobParameters parameters, Object result, boolean z) {
        ReferrerResult referrerResult = (ReferrerResult) result;
        JobContext context = (JobContext) parameters;
        // A result is stored, and the completion event recorded, only when the flag is true and a
        // result exists.
        if (z && referrerResult != null) {
            ((ProfileManager) context.ownerJob).getTracker().setSourceHandle(referrerResult);
            TrackingSession session = (TrackingSession) context.auth;
            session.getValueMap().setSessionInfo(referrerResult);
            session.recordEvent(CallState.SamsungReferrerCompleted);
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
        // Reports ready with no referrer when the feature is disabled or the session disallows the
        // install event, so the job is skipped.
        if (!((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().samsungReferrer.enabled || !((TrackingSession) context.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.decode("srafuee_gersmrnr"))) {
            return true;
        }
        ReferrerResult referrerResult = ((ProfileManager) context.ownerJob).getTracker().getSourceHandle();
        // Otherwise the job is ready only once a stored result exists and reports it was gathered.
        return referrerResult != null && referrerResult.isGathered();
    }

    public final TaskResult<ReferrerResult> startReferrerConnection(JobContext context, WorkerMode workerMode) {
        RetryConfig delayPolicy = ((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().samsungReferrer;
        // A timeout resume drops the old client before deciding whether to retry.
        if (workerMode == WorkerMode.ResumeAsyncTimeOut) {
            disconnect();
            // Allows retries + 1 attempts: with retries = 2 and a start of 0, timeouts move the
            // count 0→1→2→3, and the next timeout completes as TimedOut.
            if (this.retryCount >= delayPolicy.retries + 1) {
                return DefaultTaskResult.completeWith(ReferrerRecord.withCurrentTime(this.retryCount, AppUtils.elapsedSeconds(startTimeMillis), ReferrerStatus.TimedOut));
            }
            this.retryCount++;
        }
        try {
            synchronized (LOCK2) {
                // Any failure while building or connecting, including a missing SDK class, is
                // caught below and completes as MissingDependency.
                InstallReferrerClient build = InstallReferrerClient.newBuilder(context.mideLix.getContext()).build();
                this.referrerClient = build;
                build.startConnection(new ReferrerStateListener());
            }
        } catch (Throwable th) {
            JOB_LOGGER.verbose(StringDecoder.decode("Uo r:trcaer rebeecl itnre eaetnfl ") + th.getMessage());
            disconnect();
            return DefaultTaskResult.completeWith(ReferrerRecord.withCurrentTime(this.retryCount, AppUtils.elapsedSeconds(startTimeMillis), ReferrerStatus.MissingDependency));
        }
        // Hands back an async result whose timeout is the policy's seconds converted to
        // milliseconds; when it expires, the job resumes with ResumeAsyncTimeOut.
        return DefaultTaskResult.async(AppUtils.secondsToMillis(delayPolicy.timeout));
    }

    public final void disconnect() {
        synchronized (LOCK2) {
            try {
                // Ending the connection may throw, so the error is logged and the field is still
                // cleared.
                if (this.referrerClient != null) {
                    this.referrerClient.endConnection();
                }
            } catch (Throwable th) {
                JOB_LOGGER.verbose(StringDecoder.decode("Uotrelsfie e le:orb thnearc lcn ert e") + th.getMessage());
            }
            this.referrerClient = null;
        }
    }

    @Override
    public final TaskResult createResult(JobParameters parameters, WorkerMode workerMode) {
        return startReferrerConnection((JobContext) parameters, workerMode);
    }

    @Override
    public final void onCancel(JobParameters parameters) {
        JobContext context = (JobContext) parameters;
        disconnect();
        // After a cancel, the retry count restarts at 1 rather than 0.
        this.retryCount = 1;
    }

    public SamsungReferrerJob(String str, List list, AppContext appContext, TaskPriority taskPriority, TaggedLogger taggedLogger) {
        super(str, list, appContext, taskPriority, taggedLogger);
    }
}
