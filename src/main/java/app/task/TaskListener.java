package app.task;

/**
 * Listens to state changes about Tasks
 */
public interface TaskListener
{
    /**
     * Called when the task has completed.
     */
    void onFinished();
}
