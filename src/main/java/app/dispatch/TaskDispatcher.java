/*
 * Keeps one task list per TaskPriority under a shared lock and lets ScheduledTasks be created,
 * added and removed. After each add or remove, it hands every task that reports itself queued to
 * onFinished. Runnables are wrapped by wrapRunnable and posted to the worker thread of the Threads
 * instance built in the constructor. Uncaught failures are passed to the registered
 * UncaughtListeners.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import app.dispatch4.EventDispatchRunnable;
import app.device.util.AppUtils;
import app.task.ScheduledTask;
import app.task.Task2;
import app.task.TaskPriority;
import app.task.TaskRunner2;
import app.task2.ActionTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final
class TaskDispatcher implements TaskHost, TaskRunner2 {
    /**
     * Guards queues; runReady, addTask and removeTask touch the lists only while holding it.
     */
    public final Object lock = new Object();
    public final HashMap<TaskPriority, List<Task2>> queues = new HashMap<>();
    public final Threads threads;
    public final List<UncaughtListener> errorListeners;

    public
    TaskDispatcher() {
        this.errorListeners = Collections.synchronizedList(new ArrayList<UncaughtListener>());

        this.threads = new Threads();

        //  create an empty queue for every priority
        synchronized (lock) {
            for (final TaskPriority priority : TaskPriority.values()) {
                // Every enum value gets a list here, so queues.get in addTask and removeTask
                // misses only for a null priority, which leaves the task unstored.
                queues.put(priority, new ArrayList<Task2>());
            }
        }
    }

    public
    ScheduledTask createTask(
            @NonNull final TaskPriority priority,
            @NonNull final ActionTask task)
    {
        // Each task is bound to the worker and main handlers, the shared executor and this
        // dispatcher; getExecutor cannot throw here because the Threads constructor has already
        // run.
        return new ScheduledTask(
                threads.workerHandler,
                threads.mainHandler,
                Threads.getExecutor(),
                priority,
                this,
                task,
                null);
    }

    public
    void post(@NonNull final Runnable runnable) {
        // Each runnable is wrapped first and then runs on the single worker thread, in the order
        // posted.
        threads.workerHandler.post(wrapRunnable(runnable));
    }

    //  wrap a runnable for posting on the worker thread
    public
    EventDispatchRunnable wrapRunnable(@NonNull final Runnable runnable) {
        return new EventDispatchRunnable(6, this, runnable);
    }

    public
    void runReady() {
        //  collect ready tasks, an ordered queue only offers its first task
        List<Task2> readyList = new ArrayList<>();
        synchronized (lock) {
            // For an ordered priority only the first task is examined: with [A not queued, B
            // queued], nothing is collected from that list, while an unordered list yields every
            // queued task.
            for (final Map.Entry<TaskPriority, List<Task2>> entry : queues.entrySet()) {
                final TaskPriority priority = entry.getKey();
                for (final Task2 task : entry.getValue()) {
                    if (task.isQueued()) {
                        readyList.add(task);
                    }

                    if (priority.ordered) {
                        break;
                    }
                }
            }
        }
        // onFinished is called after the lock is released, so other threads can add or remove
        // tasks while the ready tasks run.
        for (final Task2 ready : readyList) {
            ready.onFinished();
        }
    }

    public
    void addTask(@NonNull final ScheduledTask task) {
        //  add to the queue of its priority
        synchronized (lock) {
            final List<Task2> category = queues.get(task.priority);
            if (category != null) {
                category.add(task);
            }
        }

        //  send ready tasks
        runReady();
    }

    public
    void removeTask(@NonNull final ScheduledTask task) {
        //  remove from the appropriate queue
        synchronized (lock) {
            List<Task2> category = queues.get(task.priority);
            if (category != null) {
                category.remove(task);
            }
        }

        //  send tasks that became ready
        runReady();
    }

    //  forward uncaught failures to the listeners
    public
    void dispatchUncaught(
            @NonNull final Thread t,
            @NonNull final Throwable e)
    {
        // The loop runs over the list returned by copyListSynchronized rather than over
        // errorListeners itself.
        final List<UncaughtListener> listeners = AppUtils
                .copyListSynchronized(errorListeners);

        if (listeners.isEmpty()) {
            return;
        }

        //  ignore failures of the listeners
        try {
            // The try wraps the whole loop, so a listener that throws also skips every listener
            // after it.
            for (final UncaughtListener listener : listeners) {
                listener.onUncaught(t, e);
            }
        } catch (final Throwable ignore) {}
    }
}
