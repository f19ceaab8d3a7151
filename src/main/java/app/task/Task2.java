package app.task;

/**
 * An object with a state controlled by a given TaskRunner.
 */
public interface Task2
{
    /**
     * Read-only.
     *
     * Returns if the task is queued or not.  True if the queued state has been set.
     */
    boolean isQueued();

    /**
     * Starts the task if it is queued.
     */
    void onFinished();
}
