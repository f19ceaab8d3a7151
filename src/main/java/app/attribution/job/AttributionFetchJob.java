/*
 * Fetches install attribution once and hands it to callbacks. doWork first returns any attribution
 * already stored on the tracker. Otherwise it dispatches a GetAttribution TrackerEvent, unless
 * privacy settings bypass attribution or the event's canSend check refuses it. The dispatch either
 * schedules a retry after the server-given delay or stores a new AttributionState on the tracker
 * and completes with it. attemptCount is the only mutable state: it numbers dispatch attempts
 * across retries, and onReset puts it back to 1. onCompleted logs the outcome and posts a
 * CallbackDispatchRunnable to the dispatcher's worker handler.
 */
package app.attribution.job;

import app.attribution.result.AttributionInfo;
import app.attribution.result.AttributionResult;
import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch.TaskHost;
import app.dispatch4.CallbackDispatchRunnable;
import app.jobs.HostedJob;
import app.jobs.JobNames;
import app.tasks.JobParameters;
import app.jobs3.AttributionEvent;
import app.jobs3.TrackerEvent;
import app.logging.TrackerLog;
import app.session3.SessionTracker;
import app.support.CallbackAdapter;
import app.task.TaskPriority;
import app.tracker.ProfileManager;
import app.tracker.SettingsStore2;
import app.tracker2.TrackingSession;
import app.util.text.TextBuilders;
import app.jobs.JobContext;
import app.jobstate.SessionStore;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;
import json.JsonObjectView;
import logging.Logger;
import logging.TaggedLogger;
import app.media.units.DebugLog.MediaHelper;

import StringDecoder.StringDecoder;

import android.content.Context;

import java.util.Arrays;

public final class AttributionFetchJob extends HostedJob {

    public static final String JOB_TAG = JobNames.PREFIX_LEGACY;
    public static final TaggedLogger TRACKER;

    public final CallbackAdapter store;
    /**
     * Attempt number passed to dispatch. It starts at 1, grows by one on each invalid response and
     * is reset by onReset, so after two failed responses the third dispatch is sent with 3.
     */
    public int attemptCount = 1;

    static {
        Logger tracker = TrackerLog.getTracker();
        TRACKER = MediaHelper.createPair(tracker, tracker, StringDecoder.decode("Tracker"), JOB_TAG);
    }

    public AttributionFetchJob(CallbackAdapter callbackAdapter) {
        // The name list includes JobNames.ACTION_SYNC, the same value AttributionJob uses as its
        // JOB_TAG.
        super(JOB_TAG, Arrays.asList(JobNames.ACTION_FETCH, JobNames.ACTION_SYNC, JobNames.PREFIX_SERVICE), AppContext.OneShot,
                TaskPriority.Worker, TRACKER);
        this.store = callbackAdapter;
    }

    @Override // HostedJob
    public final boolean isSatisfied(JobContext jobContext) {
        // Returns false for every context.
        boolean z = false;
        return z;
    }

    @Override // HostedJob
    public final TaskResult doWork(JobContext jobContext, WorkerMode workerMode) {
        JobParameters context = (JobParameters) jobContext;
        TaskResult delay;
        AttributionState attributionState;
        SettingsStore2 tracker = ((ProfileManager) context.ownerJob).getTracker();
        // historyRef is read while holding the tracker's monitor, the same lock AttributionJob
        // takes to read retryCount.
        synchronized (tracker) {
            attributionState = tracker.historyRef;
        }
        // A positive timestamp marks a stored result. A fresh AttributionState has 0, while a
        // successful fetch stores the current time in seconds, so later runs return the cached
        // result without dispatching.
        if (attributionState.timestamp > 0) {
            TRACKER.verbose(StringDecoder.decode("Ailaie heos diaunatteatleneitrn  drcuyrlu,ds tehegrtrverbr vc etu"));
            delay = DefaultTaskResult.completeWith(attributionState.toResult());
        } else {
            // When the attributionBypass setting is enabled, the else branch completes with an
            // empty AttributionResult whose flags are both false, and nothing is stored on the
            // tracker.
            if (!((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().attributionBypass.enabled) {
                TrackerLog.logMessage(TRACKER, StringDecoder.decode("Sgiagrtetdtetnu  ia_bnniot ")
                                + AppUtils.elapsedSeconds(context.mideLix.timestamp) + StringDecoder.decode(" scdneso"));
                TrackerEvent create = TrackerEvent.create(AttributionEvent.GetAttribution, context.mideLix.timestamp,
                        ((ProfileManager) context.ownerJob).getProfileStore().getInstallTime(), System.currentTimeMillis(),
                        ((SessionTracker) context.request).getElapsedTime(), ((SessionTracker) context.request).isStarted(),
                        ((SessionTracker) context.request).getSessionCount());
                create.applyResult(context.mideLix.context, (TrackingSession) context.auth);
                Context appContext = context.mideLix.context;
                // If the session refuses the event, the job completes with an empty result and
                // sends nothing; attemptCount is left unchanged.
                if (!create.canSend((TrackingSession) context.auth)) {
                    TRACKER.verbose(StringDecoder.decode("Pd,n  aardbaosgdbolieitlya"));
                    delay = DefaultTaskResult.completeWith(new AttributionResult());
                } else {
                    attribution.AttributionResult response = create.dispatch(appContext, this.attemptCount, ((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().timing.getLimits());
                    // Checked after dispatch returns: if the job is no longer active, it completes
                    // with no value and leaves attemptCount and the tracker untouched.
                    if (!isActive()) {
                        delay = DefaultTaskResult.complete();
                    } else if (!response.valid) {
                        // retryAfter is in milliseconds and is logged in seconds, so 2500 becomes
                        // 2.5. The result delays the job by that amount, and the next run sends
                        // attemptCount plus one.
                        long retryAfter = response.retryAfter;
                        TRACKER.debug(StringDecoder.decode("T  grattirftr eai lremanies,dnyf") + (retryAfter / 1000.0d) + StringDecoder.decode(" scdneso"));
                        TrackerLog.logMessage(TRACKER, StringDecoder.decode("Ailreiuuert or r ib tinnnyratdoysen tt ,sgt") + (retryAfter / 1000.0d) + StringDecoder.decode(" scdneso"));
                        this.attemptCount++;
                        delay = DefaultTaskResult.delay(retryAfter);
                    } else {
                        String requestId = ((ProfileManager) context.ownerJob).getProfileStore().getVisitorId();
                        String pendingRequest = ((ProfileManager) context.ownerJob).getProfileStore().getDeviceId();
                        // The visitor id is preferred, and the device id is used only when it is
                        // null; the chosen id is compared with the clickId read below.
                        String str = AppUtils.firstNonNull(requestId, pendingRequest);
                        // The attribution object is nested inside the response's data object, and
                        // clickId is read from that data object with an empty default.
                        JsonObjectView event = response.getData().getObject().getObject(StringDecoder.decode("daat"), true);
                        JsonObjectView attribution = event.getObject(StringDecoder.decode("aiubtnrtoit"), true);
                        // Seconds rather than milliseconds; any positive value satisfies the
                        // timestamp check at the top of doWork.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        String clickId = event.getString(StringDecoder.decode("kddeccahi_ovivae_"), StringDecoder.decode(""));
                        // An empty clickId always gives false, so a missing field never counts as
                        // a match.
                        boolean z = !clickId.isEmpty() && str.equals(clickId);
                        AttributionState attributionState2 = new AttributionState(attribution, currentTimeMillis, clickId, z);
                        ((ProfileManager) context.ownerJob).getTracker().setHistoryRef(attributionState2);
                        delay = DefaultTaskResult.completeWith(attributionState2.toResult());
                    }
                }
            } else {
                TRACKER.verbose(StringDecoder.decode("SbtgrKdiisen deeDrrinu e,sr nglauetl sc"));
                delay = DefaultTaskResult.completeWith(new AttributionResult());
            }
        }
        return delay;
    }

    @Override // HostedJob
    public final void onReset(JobContext jobContext) {
        // Restoring 1 makes a rerun number its dispatch attempts from the first again.
        this.attemptCount = 1;
    }

    @Override // HostedJob
    public final void onCompleted(JobContext jobContext, Object result, boolean z) {
        JobParameters context = (JobParameters) jobContext;
        AttributionInfo attributionResult = (AttributionInfo) result;
        // A null result skips both the logging and the callback dispatch.
        if (attributionResult == null) {
            return;
        }

        // Measured from startTimeMillis inherited from HostedJob, and logged in seconds by
        // dividing by 1000.0.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        TaggedLogger TaggedLogger = TRACKER;
        TrackerLog.logMessage(TaggedLogger, TextBuilders.concat(new StringBuilder().append(StringDecoder.decode("Aioihabsdiloestt ttetlretsi sn n aiuipcsnnr ")), StringDecoder.decode(attributionResult.isRetargeted() ? "wsa" : "was not"), " tbiudttera"));
        TrackerLog.logMessage(TaggedLogger, StringDecoder.decode("Aioihatna redsipe  csrst aswettnbit oniu s").concat(StringDecoder.decode(attributionResult.isOrganic() ? "nasntl wlie" : "rlenatils")));
        TrackerLog.logMessage(TaggedLogger, StringDecoder.decode("Cdtnl_ipa ebmroitot  teetugat") + AppUtils.elapsedSeconds(context.mideLix.timestamp) + StringDecoder.decode("  nd na osttc aowntrwuioeefkris h od") + (((double) elapsedMillis) / 1000.0d) + StringDecoder.decode(" scdneso"));

        TaskHost taskHost = context.mideLix.environment;
        CallbackDispatchRunnable runnable = new CallbackDispatchRunnable(5, this, attributionResult);
        TaskDispatcher dispatcher = (TaskDispatcher) taskHost;
        // The callback runnable is wrapped by the dispatcher and posted to its worker handler, so
        // callbacks run there after onCompleted returns rather than inline.
        dispatcher.threads.workerHandler.post(dispatcher.wrapRunnable(runnable));
    }

    @Override // HostedJob
    public final SessionStore getSessionStore(JobContext jobContext) {
        // A new SessionStore is created on each call.
        return SessionStore.create();
    }
}
