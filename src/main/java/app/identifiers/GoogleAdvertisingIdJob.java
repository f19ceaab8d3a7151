/*
 * Fetches a pair of a string and a flag on a worker, then writes it into the tracking session's
 * value map. createResult first asks the session whether the install event may carry this value.
 * If it may not, or if the read throws, the job completes with null. onResult then stamps
 * lastUpdateTime on success and either stores both halves under the map's lock or clears them with
 * nulls. isReady compares that stamp with two start times, so the job counts as ready only after a
 * success newer than both.
 */
package app.identifiers;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;

import app.jobs3.AttributionEvent;

import app.jobstate.SessionStore;

import app.logging.TrackerLog;

import app.session3.SessionTracker;

import app.task.TaskPriority;

import app.tasks.JobParameters;

import app.tracker.ProfileManager;

import app.tracker2.ParamProvider;
import app.tracker2.TrackingSession;

import job.task.DefaultTaskResult;
import job.task.JobMode;
import job.task.TaskResult;
import job.task.WorkerMode;

import logging.Logger;
import logging.TaggedLogger;

import android.content.Context;
import android.util.Pair;

import java.util.List;

/**
 * Job that collects the advertising identifier and stores it in the value map.
 */
public final class GoogleAdvertisingIdJob extends HostedJob {
    /**
     * Tag combined with the tracker logger to build LOGGER.
     */
    public static final String JOB_TAG;
    public static final TaggedLogger LOGGER;
    /**
     * Wall-clock millis of the last successful result. It stays 0 until then, so isReady is false
     * while either start time is positive.
     */
    public long lastUpdateTime;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        JOB_TAG = "JobGoogleAdvertisingId";
        Logger tracker = TrackerLog.getTracker();
        LOGGER = app.media.units.DebugLog.MediaHelper.createPair(tracker, tracker, StringDecoder.StringDecoder.decode("Tracker"), JOB_TAG);
    }

    public GoogleAdvertisingIdJob(String name, List tags, JobMode mode, TaskPriority priority, TaggedLogger logger) {
        super(name, tags, mode, priority, logger);
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean success) {
        JobContext jobData = (JobContext) params;
        Pair pair = (Pair) result;
        if (success) {
            // This is stamped before the null check, so a null result reported with success true
            // still counts as fresh for isReady.
            this.lastUpdateTime = System.currentTimeMillis();
            if (pair != null) {
                ParamProvider values = ((TrackingSession) jobData.auth).getValueMap();
                String advertisingId = (String) pair.first;
                Boolean isRestricted = (Boolean) pair.second;
                // Both fields are written under the value map's own monitor, so a reader locking
                // it sees the string and flag as one update.
                synchronized (values) {
                    values.appVersion = advertisingId;
                    values.enabled = isRestricted;
                }
            } else {
                ((TrackingSession) jobData.auth).getValueMap().setAppVersion(null, null);
            }
        }
    }

    @Override
    public final SessionStore onStart(JobParameters params) {
        JobContext instance = (JobContext) params;
        return SessionStore.create();
    }

    @Override
    public final boolean isReady(JobParameters params) {
        JobContext data = (JobContext) params;
        long minInterval = ((ProfileManager) data.ownerJob).getTrackerState().getSessionStart();
        long sessionStartTime = ((SessionTracker) data.request).getSessionStartTime();
        // Example: a stamp of 5000, a tracker session start of 4000 and a request start of 6000
        // give false, because a session began after the last fetch.
        return this.lastUpdateTime >= minInterval && this.lastUpdateTime >= sessionStartTime;
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext data = (JobContext) params;
        // When the install event may not carry this value, the job still completes, with a null
        // result, so onResult gets a null pair.
        if (!((TrackingSession) data.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.StringDecoder.decode("addi"))) {
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIdn l eoiflDieneotDAcd "));
            return DefaultTaskResult.completeWith(null);
        }
        try {
            Context context = data.mideLix.context;
            Pair<String, Boolean> ids = app.tracker.adid.AdIdReader.fetchIdWithAdFlag(context);
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIecAetDdocnc eDeousdl fl i"));
            return DefaultTaskResult.completeWith(ids);
        } catch (Throwable th) {
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIdn l eolflDieiaotDAcf "));
            LOGGER.verbose(th.getMessage());
            return DefaultTaskResult.completeWith(null);
        }
    }

    @Override
    public final void onCancel(JobParameters params) {
        JobContext instance = (JobContext) params;
    }
}
