/*
 * Job that requests an identifier string and a limit-ad-tracking flag through CloudDevSdk and
 * stores them in the tracking session. fetchAdId completes with null on an async timeout resume,
 * when isEventAllowed rejects the request for the Install event, outside a cloud environment, or
 * on any Throwable. Otherwise requestAdId starts a callback request, and the job returns an async
 * result with a 10000 limit. The callback hands a Pair or a failure to the AsyncTaskContext under
 * trackerName. onResult then stores the values and records a completion event. isReady reports
 * true while lastUpdateMillis is no older than both the tracker's last-seen time and the session
 * start.
 */
package app.drarorix;

import app.jobstate.SessionStore;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.session3.SessionTracker;
import app.task.TaskPriority;
import app.tasks.AsyncTaskContext;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.tracker2.CallState;
import app.tracker2.ParamProvider;
import app.tracker2.TrackingSession;
import app.jobs3.AttributionEvent;
import app.logging.TrackerLog;
import app.media.units.MediaHelper;

import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;

import logging.Logger;
import logging.TaggedLogger;

import StringDecoder.StringDecoder;

import android.util.Pair;

import com.samsung.android.game.cloudgame.dev.sdk.CloudDevCallback;
import com.samsung.android.game.cloudgame.dev.sdk.CloudDevSdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdIdJob extends HostedJob {
    public static final String trackerName;
    public static final TaggedLogger tracker;
    /**
     * Wall-clock time of the last successful result. It is 0 until then, so isReady is false
     * before the first success unless both compared times are 0 or less.
     */
    public long lastUpdateMillis;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        trackerName = "JobSamsungCloudAdvertisingId";
        Logger logger = TrackerLog.getTracker();
        tracker = MediaHelper.createPair(logger, logger, StringDecoder.decode("Tracker"), trackerName);
    }

    public AdIdJob(String name, List<String> tags, AppContext api, TaskPriority priority, TaggedLogger logger) {
        super(name, tags, api, priority, logger);
    }

    @Override
    public final boolean isReady(JobParameters params) {
        JobContext ctx = (JobContext) params;
        long trackerUpdate = ((ProfileManager) ctx.ownerJob).getTrackerState().getLastSeen();
        long sessionStart = ((SessionTracker) ctx.request).getSessionStartTime();
        // Example: a last success at 1000 with last-seen 900 and session start 950 gives true; a
        // session starting at 1100 gives false.
        return this.lastUpdateMillis >= trackerUpdate && this.lastUpdateMillis >= sessionStart;
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean success) {
        JobContext ctx = (JobContext) params;
        Pair<String, Boolean> pair = (Pair) result;
        if (success) {
            // The timestamp is taken on any success, including a null pair, so a run with no value
            // still counts as current for isReady.
            this.lastUpdateMillis = System.currentTimeMillis();
            if (pair != null) {
                ParamProvider provider = ((TrackingSession) ctx.auth).getValueMap();
                String first = (String) pair.first;
                Boolean second = (Boolean) pair.second;
                // Both fields are written under the provider's monitor, so readers that
                // synchronize on it see them together.
                synchronized (provider) {
                    provider.installSource = first;
                    provider.debugMode = second;
                }
            } else {
                ((TrackingSession) ctx.auth).getValueMap().setInstallSource(null, null);
            }
            ((TrackingSession) ctx.auth).recordEvent(CallState.SamsungCloudAdvertisingIdCompleted);
        }
    }

    public final TaskResult<Pair<String, Boolean>> fetchAdId(JobContext ctx, WorkerMode workerMode) {
        // A resume after the async wait timed out completes with null instead of requesting again.
        if (workerMode == WorkerMode.ResumeAsyncTimeOut) {
            TrackerLog.logMessage(tracker, StringDecoder.decode("CoIdn l eolflDieiaotGCcf "));
            return DefaultTaskResult.completeWith(null);
        }
        if (!((TrackingSession) ctx.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.decode("cgdi"))) {
            TrackerLog.logMessage(tracker, StringDecoder.decode("CoIdn l eoiflDieneotGCcd "));
            return DefaultTaskResult.completeWith(null);
        }
        try {
            // Any Throwable from the environment check becomes a null result instead of
            // propagating.
            if (!CloudDevSdk.INSTANCE.isCloudEnvironment(ctx.mideLix.getId())) {
                TrackerLog.logMessage(tracker, StringDecoder.decode("CoIeiDooitsck dGfelnCpp l "));
                return DefaultTaskResult.completeWith(null);
            }
        } catch (Throwable e) {
            TrackerLog.logMessage(tracker, StringDecoder.decode("CoIdn l eolflDieiaotGCcf "));
            return DefaultTaskResult.completeWith(null);
        }
        try {
            // Errors thrown while starting the request likewise complete with null.
            requestAdId(ctx);
        } catch (Throwable e) {
            TrackerLog.logMessage(tracker, StringDecoder.decode("CoIdn l eolflDieiaotGCcf "));
            return DefaultTaskResult.completeWith(null);
        }
        // The real value arrives later through the callback, which passes it to the waiters
        // registered under trackerName.
        return DefaultTaskResult.async(10000L);
    }

    @Override
    public final TaskResult fetchAdId(JobParameters params, WorkerMode workerMode) {
        return fetchAdId((JobContext) params, workerMode);
    }

    @Override
    public final SessionStore createStore(JobParameters params) {
        JobContext ctx = (JobContext) params;
        // A fresh store is created on every call; the parameters are not consulted.
        return SessionStore.create();
    }

    @Override
    public final void onCancel(JobParameters params) {
        JobContext ctx = (JobContext) params;
    }

    /**
     * Requests one key from CloudDevSdk. On success, it logs one response entry with the value,
     * stores the full response through IdLoader, and passes a (value, flag) Pair to every waiter
     * under trackerName. On failure, it fails those waiters.
     */
    public static void requestAdId(JobContext ctx) {
        CloudDevSdk.INSTANCE.request(ctx.mideLix.getId(), Collections.singletonList(StringDecoder.decode("gadi")), new CloudDevCallback() {
            public final void onSuccess(Map<String, String> response) {
                String id = response.get(StringDecoder.decode("gadi"));
                String detail = response.get(StringDecoder.decode("islcm eaLteidi") + StringDecoder.decode("SaocavmiesradImigdnAeKvntevrdAs"));
                TaggedLogger tag = AdIdJob.tracker;
                TrackerLog.logWarning(tag, StringDecoder.decode("Coe lleettd   aauuceesscfs"), detail + "/" + id);
                new IdLoader(ctx.mideLix).storeMapping(response);
                // The flag is read from the response under
                // InstallSourceProvider.Keys.LimitAdTracking and boxed into the second slot of the
                // Pair.
                Pair<String, Boolean> pair = new Pair<>(id, Boolean.valueOf(SamsungInstallSourceProvider.readBooleanFlag(response, InstallSourceProvider.Keys.LimitAdTracking)));
                ((AsyncTaskContext) ctx).performAllWithTimeout(AdIdJob.trackerName, pair);
            }

            public final void onFailure(Map<String, String> response, String error) {
                String detail = response.get(StringDecoder.decode("islcm eaLteidi") + StringDecoder.decode("SaocavmiesradImigdnAeKvntevrdAs"));
                TaggedLogger tag = AdIdJob.tracker;
                // On failure, the error text takes the place of the value in the logged detail.
                TrackerLog.logWarning(tag, StringDecoder.decode("Coe lleettd   aauuceesscfs"), detail + "/" + error);
                ((AsyncTaskContext) ctx).failAll(AdIdJob.trackerName);
            }
        });
    }
}
