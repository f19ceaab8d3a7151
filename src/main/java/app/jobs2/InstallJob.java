/*
 * Sends the install event and records the outcome on the tracker. isReady requires the tracker to
 * report retries and, when its enabledFlag is set, also the install setting or an Install
 * permission. createResult takes the event stored in the tracker's remoteRef or creates one, and
 * stores it back before sending. It then completes with no response, waits for dependencies, or
 * dispatches and retries after the server's delay. onResult writes an InstallRecord with the
 * incremented count and clears remoteRef; onCancel resets the attempt counter.
 */
package app.jobs2;

import app.device.util.AppUtils;
import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs3.AttributionEvent;
import app.jobs3.TrackerEvent;
import app.jobs3.Trackable;
import app.media.units.MediaHelper;
import attribution.DataResponse;
import app.response.TimedResponse;
import app.session3.SessionTracker;
import StringDecoder.StringDecoder;
import app.tasks.JobParameters;
import app.tracker.SettingsStore2;
import app.tracker.ProfileManager;
import app.tracker.ProfileStore;
import app.tracker2.CallState;
import app.tracker2.TrackingSession;
import app.config2.ConfigManager2;
import app.logging.TrackerLog;
import app.jobstate.SessionStore;
import app.task.TaskPriority;
import job.task.DefaultTaskResult;
import app.job.RetryPolicy;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the install event, or reuses the stored pending one, and sends it.
 */
public final class InstallJob extends HostedJob {
    public static final String jobName;
    public static final TaggedLogger logger;
    /**
     * Passed to dispatch as the attempt number, raised by one on each invalid response and set to
     * 1 by onCancel; it starts at 0.
     */
    public int attemptCount;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        jobName = "JobInstall";
        Logger baseLogger = TrackerLog.getTracker();
        logger = MediaHelper.createPair(
            baseLogger,
            baseLogger,
            StringDecoder.decode("Tracker"),
            "JobInstall"
        );
    }

    public InstallJob(String name, List<String> prevJobs, RetryPolicy policy, TaskPriority priority, TaggedLogger logger) {
        super(name, prevJobs, policy, priority, logger);
    }

    @Override
    public final SessionStore buildCallback(JobParameters params) {
        JobContext ctx = (JobContext) params;
        // No callback state is kept for this job.
        return SessionStore.empty();
    }

    @Override
    public final boolean isReady(JobParameters lastCallbackData) {
        JobContext ctx = (JobContext) lastCallbackData;
        boolean hasOnlinePermission = ((ProfileManager) ctx.ownerJob).getTracker().hasRetries();
        SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
        boolean optedOut;
        synchronized (installTracker) {
            optedOut = installTracker.enabledFlag;
        }
        // Truth table: no retries gives false; retries with the flag clear gives true; retries
        // with the flag set gives true only if the install setting is on or Install is among the
        // active permissions.
        if (!hasOnlinePermission || optedOut) {
            if (hasOnlinePermission && optedOut) {
                boolean installEnabled = ((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().installState.enabled;
                boolean permitted = ((ConfigManager2) ctx.config).getActivePermissions().contains(AttributionEvent.Install);
                if (!installEnabled && !permitted) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext ctx = (JobContext) params;
        SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
        Trackable data;
        synchronized (installTracker) {
            // A previously stored event is reused, so a retried send keeps that event rather than
            // creating a new one.
            data = installTracker.remoteRef;
        }
        if (data == null) {
            data = TrackerEvent.create(
                AttributionEvent.Install,
                ctx.mideLix.timestamp,
                ((ProfileManager) ctx.ownerJob).getProfileStore().getLaunchCount(),
                resolveInstallTime(ctx),
                ((SessionTracker) ctx.request).getElapsedTime(),
                ((SessionTracker) ctx.request).isStarted(),
                ((SessionTracker) ctx.request).getSessionCount()
            );
        }
        // The event is filled from the host context and ctx.auth, then saved as remoteRef before
        // any early return, so every path below leaves it stored until a successful onResult
        // clears it.
        data.applyResult(ctx.mideLix.context, ctx.auth);
        ((ProfileManager) ctx.ownerJob).getTracker().setRemoteRef(data);

        // With the install setting enabled the event is not dispatched; the job completes with a
        // null response, which onResult handles in its first branch.
        if (((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().installState.enabled) {
            logger.verbose(StringDecoder.decode("Sbo ,gendKbaditDsa irl"));
            return DefaultTaskResult.completeWith(new Pair<DataResponse, Trackable>(null, data));
        }

        Context context = ctx.mideLix.context;
        // The same null-response completion is used when canSend refuses the event for ctx.auth.
        if (!data.canSend(ctx.auth)) {
            logger.verbose(StringDecoder.decode("Pd,n  aardbaosgdbolieitlya"));
            return DefaultTaskResult.completeWith(new Pair<DataResponse, Trackable>(null, data));
        }

        if (!ctx.logger.getState().ready) {
            logger.verbose(StringDecoder.decode("Riirtflwooetniimg a it,mtied ebtdl i a l fet"));
            // While the logger state is not ready the job returns GoWaitForDependencies with no
            // value and -1 instead of sending.
            return new DefaultTaskResult<Pair<DataResponse, Trackable>>(WorkerMode.GoWaitForDependencies, null, -1L);
        }

        TrackerLog.logMessage(
            logger,
            StringDecoder.decode("Siag   tielltdsnnan") + AppUtils.elapsedSeconds(ctx.mideLix.timestamp) + StringDecoder.decode(" scdneso")
        );
        // dispatch receives the attempt count and the privacy timing limits; the response's valid
        // flag and retryAfter decide the next step.
        DataResponse serverData = data.dispatch(ctx.mideLix.context, attemptCount, ((ProfileManager) ctx.ownerJob).getTrackerState().getPrivacySettings().timing.getLimits());

        // If the job stopped running during dispatch, it completes with no value and the response
        // is dropped.
        if (!isRunning()) {
            return DefaultTaskResult.complete();
        } else if (!serverData.valid) {
            logger.verbose(StringDecoder.decode("T  grattirftr eai lremanies,dnyf") + serverData.retryAfter / 1000.0 + StringDecoder.decode(" scdneso"));
            // retryAfter is in milliseconds and logged divided by 1000; for example, 30000 is
            // logged as 30.0, and the job is delayed that long with attemptCount one higher.
            attemptCount++;
            return DefaultTaskResult.delay(serverData.retryAfter);
        } else {
            // A valid response is paired with the event, which sends onResult to its second
            // branch.
            return DefaultTaskResult.completeWith(new Pair<DataResponse, Trackable>(serverData, data));
        }
    }

    /**
     * Returns the stored first-seen time or the host timestamp if either lies within the
     * last 30 days, otherwise the current time.
     */
    public static long resolveInstallTime(JobContext rq) {
        long resolvedTime;
        long now = System.currentTimeMillis();
        ProfileStore profileStore = ((ProfileManager) rq.ownerJob).getProfileStore();
        long storeInstallTime;
        synchronized (profileStore) {
            storeInstallTime = profileStore.firstSeen;
        }
        // Example: a firstSeen 10 days ago is returned. At 40 days the host timestamp gets the
        // same 30-day test, and if it is also older the current time is used. A firstSeen of 0
        // fails the test on any current clock, so the fallback runs.
        if (now < storeInstallTime + TimeUnit.DAYS.toMillis(30L)) {
            resolvedTime = storeInstallTime;
        } else {
            long deviceInstallTime = rq.mideLix.timestamp;
            if (now < deviceInstallTime + TimeUnit.DAYS.toMillis(30L)) {
                resolvedTime = deviceInstallTime;
            } else {
                resolvedTime = now;
            }
        }
        return resolvedTime;
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean successful) {
        JobContext ctx = (JobContext) params;
        Pair opResult = (Pair) result;
        // A failed run or a null result records nothing, leaving remoteRef stored for the next
        // attempt.
        if (successful && opResult != null) {
            // A null response means no server send happened: the tracker is marked enabled, its
            // retryCount field set to the current time and its timeoutMs counter raised by one.
            if (opResult.first == null) {
                ((ProfileManager) ctx.ownerJob).getTracker().setEnabled(true);
                ((ProfileManager) ctx.ownerJob).getTracker().setRetryCount(System.currentTimeMillis());
                SettingsStore2 installTracker = ((ProfileManager) ctx.ownerJob).getTracker();
                SettingsStore2 countSource = ((ProfileManager) ctx.ownerJob).getTracker();
                long sendCount;
                // The counter is read under the tracker's lock and written back plus one; the
                // count stored in the InstallRecord is then read back through getTimeoutMs after
                // this write.
                synchronized (countSource) {
                    sendCount = countSource.timeoutMs;
                }
                installTracker.setTimeoutMs(sendCount + 1L);
                ((ProfileManager) ctx.ownerJob).getTracker().setDataSet(
                    InstallRecord.fromEvent((Trackable) opResult.second, ((ProfileManager) ctx.ownerJob).getTracker().getTimeoutMs(), ((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().installState.enabled)
                );
                ((ProfileManager) ctx.ownerJob).getTracker().setRemoteRef(null);
                TrackerLog.logMessage(logger, StringDecoder.decode("Cdlltmsple  niattea o") + AppUtils.elapsedSeconds(ctx.mideLix.timestamp) + StringDecoder.decode("  nd setoi0shkooswnniu.nr0drc   fae odot ctesaw"));
                logger.verbose(StringDecoder.decode("Cdly lptlnlsm elacotlaeoi"));
            } else {
                // A null appVersion skips the identity-store clearing below.
                boolean hasInvalidTokens = (ctx.mideLix.appVersion == null);
                // The identity store is cleared only when appVersion is present, debug is on, the
                // user setting is allowed and the store holds at least one entry.
                if (!hasInvalidTokens
                    && ctx.mideLix.debug
                    && ((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().userState.allowed
                    && ((ProfileManager) ctx.ownerJob).getIdentityStore().size() > 0) {
                    logger.verbose(StringDecoder.decode("R timteae ipmdravcssir aff aaolt ncmounn pnkcgnu"));
                    ((ProfileManager) ctx.ownerJob).getIdentityStore().clear();
                }
                ((ProfileManager) ctx.ownerJob).getTracker().setEnabled(false);
                ((ProfileManager) ctx.ownerJob).getTracker().setRetryCount(System.currentTimeMillis());
                ((ProfileManager) ctx.ownerJob).getTracker().setTimeoutMs(((ProfileManager) ctx.ownerJob).getTracker().getTimeoutMs() + 1L);
                ((ProfileManager) ctx.ownerJob).getTracker().setDataSet(
                    InstallRecord.fromEvent((Trackable) opResult.second, ((ProfileManager) ctx.ownerJob).getTracker().getTimeoutMs(), ((ProfileManager) ctx.ownerJob).getTrackerState().getSettings().installState.enabled)
                );
                ((ProfileManager) ctx.ownerJob).getTracker().setRemoteRef(null);
                // The response is cast to TimedResponse here, so the logged duration is
                // getDurationMillis divided by 1000.
                TrackerLog.logMessage(logger, StringDecoder.decode("Cdlltmsple  niattea o") + AppUtils.elapsedSeconds(ctx.mideLix.timestamp) + StringDecoder.decode("  nd na osttc aowntrwuioeefkris h od") + ((TimedResponse) opResult.first).getDurationMillis() / 1000.0 + StringDecoder.decode(" scdneso"));
            }
        }
    }

    @Override
    public final void onCancel(JobParameters params) {
        JobContext ctx = (JobContext) params;
        // Cancelling resets the attempt number to 1 and records InstallStarted on the tracking
        // session.
        attemptCount = 1;
        ((TrackingSession) ctx.auth).recordEvent(CallState.InstallStarted);
    }
}
