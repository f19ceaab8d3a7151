package app.task;

/**
 * Where a {@link ScheduledTask} stands: Pending (never scheduled, or cancelled), Delayed (waiting
 * for its delay), Queued (handed to the dispatcher), Started (running) and Completed.
 */
public enum TaskState {
    Pending,
    Delayed,
    Queued,
    Started,
    Completed
}
