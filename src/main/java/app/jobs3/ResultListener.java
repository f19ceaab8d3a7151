package app.jobs3;

import app.queue.ChangeType;

public interface ResultListener {
    /**
     * EventQueue calls this on every change. The queue jobs (QueueEventsJob, QueueClicksJob,
     * PayloadQueueUpdatesJob, PayloadQueueIdentityLinksJob) take the change as onQueueChanged,
     * so by default it goes there; SessionJob overrides this one.
     */
    default void onResult(ChangeType changeType) {
        onQueueChanged(changeType);
    }

    /** The queue jobs' name for the same change; nothing by default. */
    default void onQueueChanged(ChangeType changeType) {
    }
}
