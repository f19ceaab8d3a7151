package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.TaskDispatcher;

import app.dispatch4.EventDispatchRunnable;

import app.support.IndexedRunnable;

import app.task2.ActionTask;

import app.ui.TaggedRunnable;

import android.os.Handler;

import com.kochava.core.task.action.internal.TaskFailedException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Schedules a task to be run delayed or immediately on a specified thread.  The task will only
 * run if it has not been cancelled.
 */
public final class ScheduledTask implements Task2
{
    @NonNull public final Handler primaryHandler;
    @NonNull public final Handler uiHandler;
    @NonNull public final ExecutorService executor;
    @NonNull public final TaskPriority priority;
    @NonNull public final TaskRunner2 taskRunner;
    /**
     * The action holds the result. It is cleared before each schedule and on cancel.
     */
    @NonNull public final ActionTask action;
    @Nullable public final TaskListener listener;

    /**
     * Handles access to inner state.
     */
    @NonNull public final Object stateLock = new Object();

    /**
     * Handles access to the result.
     */
    @NonNull public final Object runLock = new Object();

    /**
     * State of the task.
     * <p>
     * Protected by: stateLock
     */
    @NonNull public volatile TaskState state = TaskState.Pending;

    /**
     * Result to decide if successfully executed or not.
     */
    public volatile boolean succeeded = false;

    /**
     * Used if the task has been scheduled for the ExecutorService.
     * <p>
     * Protected by: stateLock
     */
    @Nullable public Future future = null;

    @NonNull public final EventDispatchRunnable startRunnable;
    @NonNull public final EventDispatchRunnable delayedRunnable;
    @NonNull public final EventDispatchRunnable completeRunnable;

    /**
     * Constructs a new task.
     * <p>
     * The provided priority determines how the task should be run.
     */
    public ScheduledTask(
            @NonNull final Handler primaryHandler,
            @NonNull final Handler uiHandler,
            @NonNull final ExecutorService executor,
            @NonNull final TaskPriority priority,
            @NonNull final TaskRunner2 taskRunner,
            @NonNull final ActionTask action,
            @Nullable final TaskListener listener)
    {
        this.primaryHandler = primaryHandler;
        this.uiHandler = uiHandler;
        this.executor = executor;
        this.priority = priority;
        this.taskRunner = taskRunner;
        this.action = action;
        this.listener = listener;

        // The runnables are wrapped once here, so the same instances can later be given to
        // removeCallbacks. A newly wrapped runnable would not match the posted one.
        TaskDispatcher dispatcher = (TaskDispatcher) taskRunner;
        this.startRunnable = dispatcher.wrapRunnable(new RunTask());
        this.delayedRunnable = dispatcher.wrapRunnable(new QueueTask());
        this.completeRunnable = dispatcher.wrapRunnable(new CompleteTask());
    }

    /**
     * Call to cancel a scheduled or pending task.
     * <p>
     * All task information will be dropped.
     * <p>
     * If the task is executing, the task will be invalidated.
     * <p>
     * Listener will not be called back.
     */
    public final void cancel()
    {
        synchronized (stateLock) {
            // Resetting to Pending lets schedule be called again. It also makes RunTask and
            // CompleteTask drop out, so the listener is not called.
            state = TaskState.Pending;
            succeeded = false;
            action.clearResult();

            // Cancel any unexecuted runnables.
            primaryHandler.removeCallbacks(delayedRunnable);
            // startRunnable is removed from both handlers because the priority decides which one
            // received it.
            primaryHandler.removeCallbacks(completeRunnable);
            primaryHandler.removeCallbacks(startRunnable);
            uiHandler.removeCallbacks(startRunnable);

            if (future != null) {
                // cancel(false) does not interrupt an action already running. RunTask then finds
                // the state no longer Started, drops the result and posts no completion.
                future.cancel(false);
                future = null;
            }
        }
    }

    /**
     * Call to complete the task if it was active.
     */
    public final void complete()
    {
        synchronized (stateLock) {
            // A task that is already Completed is left alone, so no second completion post is
            // made.
            if (!isPending() && !isDelayed() && !isQueued() && !isStarted()) {
                return;
            }

            // cancel clears succeeded, so a forced completion reports wasSuccessful as false.
            cancel();
            state = TaskState.Completed;
        }

        final EventDispatchRunnable completedTask =
                ((TaskDispatcher) taskRunner).wrapRunnable(new TaggedRunnable(this, 9));
        // Posted outside stateLock.
        primaryHandler.post(completedTask);
    }

    /**
     * Will enqueue the task to be executed on the specified thread.
     *
     * @param waitMs The delay in which to execute the task. 0 or less for instant.
     */
    public final void schedule(final long waitMs)
    {
        synchronized (stateLock) {
            // Only Pending or Completed tasks can be scheduled. Calls made while Delayed, Queued
            // or Started are ignored, so a task is never scheduled twice at once.
            if (!(isPending() || isCompleted())) {
                return;
            }

            // Prepare for new result.
            action.clearResult();

            // A wait of zero or less queues at once. For example, schedule(0L) from ProfileLoader
            // takes this branch.
            if (waitMs <= 0) {
                state = TaskState.Queued;
                final EventDispatchRunnable queuedTask =
                        ((TaskDispatcher) taskRunner).wrapRunnable(new IndexedRunnable(this, 12));
                primaryHandler.post(queuedTask);
            } else {
                state = TaskState.Delayed;
                // After the delay, QueueTask moves the task to Queued.
                primaryHandler.postDelayed(delayedRunnable, waitMs);
            }
        }
    }

    /**
     * Starts the task on the thread chosen by its priority if it is queued.
     */
    @Override
    public final void onFinished()
    {
        synchronized (stateLock) {
            // Only a Queued task starts. A cancel in between sets Pending, so this returns.
            if (!isQueued()) {
                return;
            }

            state = TaskState.Started;

            if (priority == TaskPriority.UI) {
                uiHandler.post(startRunnable);
            } else if (priority == TaskPriority.Primary) {
                primaryHandler.post(startRunnable);
            } else {
                // Any other priority, such as IO, runs on the executor. The future is kept so
                // cancel can stop the task before it starts.
                future = executor.submit(startRunnable);
            }
        }
    }

    /**
     * Returns true if the task executed the action or not.
     * <p>
     * If true, the action executed successfully.
     */
    public final boolean wasSuccessful()
    {
        synchronized (stateLock) {
            // Returns false until the task is Completed, even if the action has already succeeded.
            if (!isCompleted()) {
                return false;
            }

            return succeeded;
        }
    }

    /**
     * Read-only.
     * <p>
     * Returns if the task is pending or not.
     * <p>
     * Pending means cancelled or it has not been started.
     */
    public final boolean isPending()
    {
        synchronized (stateLock) {
            return state == TaskState.Pending;
        }
    }

    /**
     * Read-only.
     * <p>
     * Returns if the task is completed or not.  True if task was been completed or has failed.
     */
    public final boolean isCompleted()
    {
        synchronized (stateLock) {
            return state == TaskState.Completed;
        }
    }

    /**
     * Read-only.
     * <p>
     * Returns if a task is delayed or not. True if a task will be executed after some delay.
     */
    public final boolean isDelayed()
    {
        synchronized (stateLock) {
            return state == TaskState.Delayed;
        }
    }

    /**
     * Read-only.
     * <p>
     * Returns if the task is queued or not.  True if the queued state has been set.
     */
    @Override
    public final boolean isQueued()
    {
        synchronized (stateLock) {
            return state == TaskState.Queued;
        }
    }

    /**
     * Read-only.
     * <p>
     * Returns if the task has been started or not.  True if started but complete is not called.
     */
    public final boolean isStarted()
    {
        synchronized (stateLock) {
            return state == TaskState.Started;
        }
    }

    /**
     * Queues the task after its delay.
     */
    public final class QueueTask implements Runnable
    {
        @Override
        public final void run()
        {
            // Disregard if the current state isn't in about to queue up. Probably cancelled.
            synchronized (stateLock) {
                // A task cancelled meanwhile stays Pending.
                if (isDelayed()) {
                    state = TaskState.Queued;
                } else {
                    return;
                }
            }

            ((TaskDispatcher) taskRunner).addTask(ScheduledTask.this);
        }
    }

    /**
     * Handles post-runnable tasks after execution.
     */
    public final class CompleteTask implements Runnable
    {
        @Override
        public final void run()
        {
            synchronized (stateLock) {
                if (!isStarted()) {
                    return;
                }

                state = TaskState.Completed;

                wasSuccessful();
            }

            // Call up listener.
            if (listener != null) {
                // Called outside stateLock, so the listener may call back into this task.
                listener.onFinished();
            }

            // Remove self from the dispatcher.
            ((TaskDispatcher) taskRunner).removeTask(ScheduledTask.this);
        }
    }

    /**
     * Actually runs the provided task, then posts the completion.
     */
    public final class RunTask implements Runnable
    {
        @Override
        public final void run()
        {
            // If this was cancelled while waiting, do not execute.
            if (!isStarted()) {
                return;
            }

            try {
                // runLock keeps two executions of the action from overlapping.
                synchronized (runLock) {
                    action.execute();

                    // If cancel or complete ran during execute, the state is no longer Started, so
                    // the result is dropped and no completion is posted.
                    if (!isStarted()) {
                        // Cancelled in process.
                        return;
                    }

                    // True on completion.
                    succeeded = true;
                }
            } catch (TaskFailedException e) {
                // A TaskFailedException marks failure quietly. Any other throwable also goes to
                // dispatchUncaught.
                succeeded = false;
            } catch (Throwable t) {
                // Catch-all when things go wrong.
                succeeded = false;
                ((TaskDispatcher) taskRunner).dispatchUncaught(Thread.currentThread(), t);
            }

            // Completion always runs on primaryHandler, whatever the priority, so the listener and
            // removeTask run on that handler's thread.
            primaryHandler.post(completeRunnable);
        }
    }
}
