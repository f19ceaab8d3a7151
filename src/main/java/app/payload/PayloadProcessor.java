package app.payload;

import android.util.Pair;

import app.jobs.JobContext;
import app.jobs3.EventQueue;
import app.jobs3.TrackerEvent;
import app.tracker.ProfileManager;
import app.tracker2.TrackingSession;
import attribution.AttributionResult;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import json.JsonObjectWrapper;
import logging.TaggedLogger;

/**
 * The send step the queue jobs share (SessionJob, QueueEventsJob, QueueClicksJob,
 * PayloadQueueUpdatesJob, PayloadQueueIdentityLinksJob): each job waits until its queue is empty
 * and hands the queue here to send the entry at its head, one entry per run.
 */
public final class PayloadProcessor {

    private PayloadProcessor() {
    }

    /**
     * Sends the head entry of queue with the job's attempt number. The pair's first element says
     * whether the job's attempt count rises (only after a failed send), its second element is the
     * job's next result: a delay of the response's retryAfter after a failed send (the entry stays
     * at the head with its raised send counter), otherwise Complete once the entry is taken off the
     * queue. The job's isReady then decides whether it runs again for the next entry. An entry that
     * cannot be read back or may not be sent for this session is taken off without sending.
     * logger is the job's own tag; the send itself logs through TrackerEvent's logger.
     */
    public static Pair<Boolean, TaskResult> prepareDownloadResult(TaggedLogger logger, int attempt, JobContext context, EventQueue queue) {
        String head;
        synchronized (queue) {
            head = queue.queue.peek();
        }
        if (head == null) {
            return new Pair<Boolean, TaskResult>(Boolean.FALSE, DefaultTaskResult.complete());
        }
        JsonObjectWrapper bundle = JsonObjectWrapper.parse(head, false);
        if (bundle == null) {
            queue.flush();
            return new Pair<Boolean, TaskResult>(Boolean.FALSE, DefaultTaskResult.complete());
        }
        TrackerEvent event = TrackerEvent.fromBundle(bundle);
        if (!event.canSend((TrackingSession) context.auth)) {
            queue.flush();
            return new Pair<Boolean, TaskResult>(Boolean.FALSE, DefaultTaskResult.complete());
        }
        long[] limits = ((ProfileManager) context.ownerJob).getTrackerState().getPrivacySettings().timing.getLimits();
        AttributionResult response = event.dispatch(context.mideLix.context, attempt, limits);
        if (!response.valid) {
            // Keeps the entry, now carrying its raised send counter, for the retry.
            queue.remove(event);
            return new Pair<Boolean, TaskResult>(Boolean.TRUE, DefaultTaskResult.delay(response.retryAfter));
        }
        queue.flush();
        return new Pair<Boolean, TaskResult>(Boolean.FALSE, DefaultTaskResult.complete());
    }
}
