/*
 * Drains the session-store queue that UpdateInstallJob enqueues into, using PayloadProcessor.
 * buildCallback subscribes the job to that queue. isReady is true only while the queue is empty,
 * and an Add change releases the job so it can run again. createResult returns the processor's
 * task result and raises attemptCount when the processor's flag is true.
 */
package app.jobs2;

import app.jobs.HostedJob;
import app.jobs.JobContext;
import app.jobs.JobNames;
import app.jobs3.EventQueue;
import app.jobs3.ResultListener;
import app.media.units.MediaHelper;
import app.queue.ChangeType;
import StringDecoder.StringDecoder;
import app.task.TaskPriority;
import app.tasks.JobParameters;
import app.tracker.ProfileManager;
import app.payload.PayloadProcessor;
import app.jobstate.SessionStore;
import app.logging.TrackerLog;
import app.job.RetryPolicy;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import android.util.Pair;

import java.util.List;

/**
 * Works through the queue that {@link UpdateInstallJob} fills; ready once that queue is empty
 * and released again when an entry is added.
 */
public final class PayloadQueueUpdatesJob extends HostedJob implements ResultListener {
    public static final String jobName;
    public static final TaggedLogger logger;
    /**
     * Attempt number for prepareDownloadResult; raised when the processor reports true and reset
     * to 1 by onCancel.
     */
    public int attemptCount;

    static {
        List<String> jobNames = JobNames.JOB_NAMES;
        jobName = "JobPayloadQueueUpdates";
        Logger baseLogger = TrackerLog.getTracker();
        logger = MediaHelper.createPair(
            baseLogger,
            baseLogger,
            StringDecoder.decode("Tracker"),
            "JobPayloadQueueUpdates"
        );
    }

    public PayloadQueueUpdatesJob(String id, List<String> prevNames, RetryPolicy retryPolicy, TaskPriority priority, TaggedLogger taskLogger) {
        super(id, prevNames, retryPolicy, priority, taskLogger);
    }

    @Override
    public final SessionStore buildCallback(JobParameters params) {
        JobContext ctx = (JobContext) params;
        ((ProfileManager) ctx.ownerJob).getSessionStore().addListener(this);
        return new SessionStore(0);
    }

    @Override
    public final boolean isReady(JobParameters lastCallbackData) {
        JobContext ctx = (JobContext) lastCallbackData;
        // Ready means nothing is left in the session store; one queued update event makes it
        // false.
        return ((ProfileManager) ctx.ownerJob).getSessionStore().size() == 0;
    }

    @Override
    public final void onQueueChanged(ChangeType event) {
        // Removals and other change types do not release the job.
        if (event != ChangeType.Add) {
            return;
        }
        releaseJob();
    }

    @Override
    public final TaskResult createResult(JobParameters params, WorkerMode mode) {
        JobContext ctx = (JobContext) params;
        int attempt = attemptCount;
        EventQueue queue = ((ProfileManager) ctx.ownerJob).getSessionStore();
        Pair pair = PayloadProcessor.prepareDownloadResult(logger, attempt, ctx, queue);
        // The first element must be a non-null Boolean; true means the attempt counted, so the
        // next call passes the incremented value.
        if ((Boolean) pair.first) {
            attemptCount++;
        }
        return (TaskResult) pair.second;
    }

    @Override
    public final void onResult(JobParameters params, Object result, boolean successful) {
        // No result handling is needed here.
        JobContext ctx = (JobContext) params;
    }

    @Override
    public final void onCancel(JobParameters lastCallbackData) {
        JobContext ctx = (JobContext) lastCallbackData;
        // Cancelling starts the attempt numbering over at 1.
        attemptCount = 1;
    }
}
