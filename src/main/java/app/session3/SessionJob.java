/*
 * Works through the event store's queued payloads. onStart registers the job as a store listener,
 * so each Add change resubmits the job through onResult(ChangeType). createResult hands the
 * logger, attempt counter, context and store to a payload processor. The processor's pair says
 * whether to count an attempt and which result to return. isReady holds only when the store is
 * empty.
 */
package app.session3;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;

import app.jobs3.ResultListener;

import app.jobstate.SessionStore;

import app.queue.ChangeType;

import app.task.TaskPriority;

import app.tasks.JobParameters;

import app.tracker.ProfileManager;

import job.task.JobMode;
import job.task.TaskResult;
import job.task.WorkerMode;

import logging.Logger;
import logging.TaggedLogger;

import android.util.Pair;

import java.util.List;

/**
 * Job that works through the queued session payloads of the event store.
 */
public final class SessionJob extends HostedJob implements ResultListener {
    public static final String JOB_TAG;
    public static final TaggedLogger LOGGER;
    /**
     * Passed to the processor on each run. It grows by one when the processor's first value is
     * true, and onCancel sets it back to 1.
     */
    public int attemptCount;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        JOB_TAG = "JobPayloadQueueSessions";
        Logger tracker = app.logging.TrackerLog.getTracker();
        LOGGER = app.media.units.DebugLog.MediaHelper.createPair(tracker, tracker, StringDecoder.StringDecoder.decode("Tracker"), JOB_TAG);
    }

    public SessionJob(String name, List tags, JobMode mode, TaskPriority priority, TaggedLogger logger) {
        super(name, tags, mode, priority, logger);
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean success) {
        JobContext jobData = (JobContext) params;
        Void value = (Void) result;
        // Noop
    }

    @Override
    public final SessionStore onStart(JobParameters params) {
        JobContext instance = (JobContext) params;
        ((ProfileManager) instance.ownerJob).getEventStore().addListener(this);
        return new SessionStore(0);
    }

    @Override
    public final boolean isReady(JobParameters params) {
        JobContext instance = (JobContext) params;
        // Ready means nothing is left queued in the event store.
        return ((ProfileManager) instance.ownerJob).getEventStore().size() == 0;
    }

    @Override
    public final void onResult(ChangeType type) {
        // Only additions to the store trigger a new run; every other change type is ignored.
        if (type != ChangeType.Add) {
            return;
        }
        submit();
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext data = (JobContext) params;
        Pair result = app.payload.PayloadProcessor.prepareDownloadResult(LOGGER, this.attemptCount, data, ((ProfileManager) data.ownerJob).getEventStore());
        if (((Boolean) result.first).booleanValue()) {
            this.attemptCount++;
        }
        return (TaskResult) result.second;
    }

    @Override
    public final void onCancel(JobParameters params) {
        JobContext instance = (JobContext) params;
        this.attemptCount = 1;
    }
}
