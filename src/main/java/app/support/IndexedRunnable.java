package app.support;

import app.dispatch.TaskDispatcher;
import app.task.ScheduledTask;

/**
 * A runnable whose index says what it does with its target. Index 12: the target is a
 * {@link ScheduledTask} that was just queued; it is handed to its dispatcher (as QueueTask does
 * after a delay).
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 12) {
            ScheduledTask task = (ScheduledTask) target;
            ((TaskDispatcher) task.taskRunner).addTask(task);
            return;
        }
        throw new IllegalStateException("IndexedRunnable: unknown index " + index);
    }
}
