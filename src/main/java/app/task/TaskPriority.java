package app.task;

/**
 * Where a scheduled task runs and how its queue offers tasks. UI runs on the main thread, Primary
 * on the dispatcher's worker thread, Worker and IO on the shared executor. An ordered queue offers
 * only its first task at a time (TaskDispatcher.runReady), so Worker tasks (the jobs' steps) run
 * one after another while IO tasks run side by side.
 */
public enum TaskPriority {
    UI(false),
    Primary(false),
    Worker(true),
    IO(false);

    /**
     * True when the queue of this priority offers only its first task.
     */
    public final boolean ordered;

    TaskPriority(boolean ordered) {
        this.ordered = ordered;
    }
}
