package app.tasks;

import app.dispatch.TaskHost;
import job.task.MideLixTask;
import job.task.RequestSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs a set of jobs and conditions. Every task names the ids it depends on; a task's
 * dependencies are met when no registered, incomplete task carries one of those ids. After every
 * change (a task added, a job finished, a restart) the scheduler tells each task whether its
 * dependencies are met and starts the pending jobs whose dependencies are, or resumes the ones
 * waiting for them. Nothing runs before start. The scheduler's work and its jobs' steps run in
 * order on one worker thread.
 */
public class JobScheduler<P> implements RequestSource<P> {
    public final Object lock = new Object();
    public final JobContext<P> context;
    public final List<Task2<P>> tasks = new ArrayList<>();
    public boolean started = false;

    private final ScheduledExecutorService worker;

    public JobScheduler(TaskHost executor, P params) {
        this.context = new JobContext<>(params, this, executor);
        this.worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "JobScheduler");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * Attaches the context to every task added so far and processes the queue once. Later calls
     * do nothing.
     */
    public final void start() {
        synchronized (lock) {
            if (started) {
                return;
            }
            started = true;
            for (Task2<P> task : new ArrayList<>(tasks)) {
                task.attachContext(context);
            }
        }
        restart();
    }

    /**
     * Re-checks every task on the worker thread; ignored before start.
     */
    public final void restart() {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (!started) {
                        return;
                    }
                }
                processQueue();
                startReadyJobs();
            }
        });
    }

    /**
     * Adds a job or condition, replacing a registered one with the same id. Once started, the new
     * task gets the context and the queue is processed again.
     */
    public final void addJob(Task2<P> task) {
        synchronized (lock) {
            removeTask(task.getId());
            tasks.add(task);
            if (!started) {
                return;
            }
            task.attachContext(context);
        }
        restart();
    }

    /**
     * Adds a condition (see addJob).
     */
    public final void addTask(Task2<P> task) {
        addJob(task);
    }

    /**
     * Adds a job (see addJob).
     */
    public final void enqueueJob(Task2<P> job) {
        addJob(job);
    }

    /**
     * Drops the task with this id, if one is registered.
     */
    public final void removeTask(String id) {
        synchronized (lock) {
            for (int i = tasks.size() - 1; i >= 0; i--) {
                if (tasks.get(i).getId().equals(id)) {
                    tasks.remove(i);
                }
            }
        }
    }

    /**
     * A finished job leaves the scheduler; the tasks depending on it are checked again.
     */
    public final void onJobRemoved(Task2<P> task) {
        synchronized (lock) {
            tasks.remove(task);
        }
        restart();
    }

    /**
     * True when none of the task's dependencies is a registered task that is not complete.
     */
    public final boolean isRunnable(Task2<P> task) {
        List<String> dependencies = task.getDependencies();
        synchronized (lock) {
            for (Task2<P> other : tasks) {
                if (other != task && dependencies.contains(other.getId()) && !other.isCompleted()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Called by TaskRunnable's re-check step (id 12) before the queue is processed again. The tree
     * gives nothing for it to cancel (the jobs' delayed steps and time-outs must keep running), so it
     * does nothing.
     */
    public final void cancelAll() {
    }

    /**
     * Tells each task whether its dependencies are met.
     */
    public final void processQueue() {
        for (Task2<P> task : snapshot()) {
            task.setReady(isRunnable(task));
        }
    }

    /**
     * Starts the pending jobs whose dependencies are met and resumes those waiting for them.
     */
    public final void startReadyJobs() {
        for (Task2<P> task : snapshot()) {
            if (!(task instanceof MideLixTask)) {
                continue;
            }
            MideLixTask<P> job = (MideLixTask<P>) task;
            if (!isRunnable(job)) {
                continue;
            }
            if (job.isPending()) {
                job.start();
            } else if (job.isWaitingForDependencies()) {
                job.resumeWaiting();
            }
        }
    }

    /**
     * Runs the work on the scheduler's worker thread, after those posted before it.
     */
    public final void post(Runnable work) {
        worker.execute(work);
    }

    /**
     * Runs the work on the worker thread after the delay (at once when it is 0 or less).
     */
    public final void postDelayed(Runnable work, long delayMillis) {
        worker.schedule(work, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    private List<Task2<P>> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(tasks);
        }
    }
}
