/*
 * Fetches a pair of a string label and an integer on a worker and stores it in the tracking
 * session's value map as label and count. createResult completes with null when the session
 * refuses the install event for this value or when the read throws. Otherwise it returns the pair.
 * On a successful result, onResult records the time and writes or clears both fields. isReady then
 * reports true only when that time is no earlier than the tracker's session start and the
 * request's session start.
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
 * Job that collects the app set identifier and stores it in the value map.
 */
public final class GoogleAppSetIdJob extends HostedJob {
    /**
     * Tag combined with the tracker logger to build LOGGER.
     */
    public static final String JOB_TAG;
    public static final TaggedLogger LOGGER;
    /**
     * Millis of the last success; 0 until the first one, which keeps isReady false while the start
     * times are positive.
     */
    public long lastUpdateTime;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        JOB_TAG = "JobGoogleAppSetId";
        Logger tracker = TrackerLog.getTracker();
        LOGGER = app.media.units.DebugLog.MediaHelper.createPair(tracker, tracker, StringDecoder.StringDecoder.decode("Tracker"), JOB_TAG);
    }

    public GoogleAppSetIdJob(String name, List tags, JobMode mode, TaskPriority priority, TaggedLogger logger) {
        super(name, tags, mode, priority, logger);
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean success) {
        JobContext jobData = (JobContext) params;
        Pair pair = (Pair) result;
        if (success) {
            // Updated whether or not the pair is null, so a null result marked successful still
            // satisfies isReady.
            this.lastUpdateTime = System.currentTimeMillis();
            if (pair != null) {
                ParamProvider values = ((TrackingSession) jobData.auth).getValueMap();
                String label = (String) pair.first;
                Integer count = (Integer) pair.second;
                // The label and count change together under the value map's lock, so no reader
                // holding it sees one without the other.
                synchronized (values) {
                    values.label = label;
                    values.count = count;
                }
            } else {
                ((TrackingSession) jobData.auth).getValueMap().setLabelCount(null, null);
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
        // Example: last update 7000, tracker start 3000, request start 7000 gives true, since both
        // comparisons allow equality.
        return this.lastUpdateTime >= minInterval && this.lastUpdateTime >= sessionStartTime;
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext data = (JobContext) params;
        // A refusal is not an error: the job completes with null and the stored label and count
        // can be cleared in onResult.
        if (!((TrackingSession) data.auth).isEventAllowed(AttributionEvent.Install, StringDecoder.StringDecoder.decode("asdi"))) {
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIdn l eoiflDieneotSAcd "));
            return DefaultTaskResult.completeWith(null);
        }
        try {
            Context context = data.mideLix.context;
            Pair<String, Integer> ids = app.tracker.adid.AdIdReader.fetchIdWithScope(context);
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIecAetDdocnc eSeousdl fl i"));
            return DefaultTaskResult.completeWith(ids);
        } catch (Throwable th) {
            TrackerLog.logMessage(LOGGER, StringDecoder.StringDecoder.decode("CoIdn l eolflDieiaotSAcf "));
            LOGGER.verbose(th.getMessage());
            return DefaultTaskResult.completeWith(null);
        }
    }

    @Override
    public final void onCancel(JobParameters params) {
        JobContext instance = (JobContext) params;
    }
}
