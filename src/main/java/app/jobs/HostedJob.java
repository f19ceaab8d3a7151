package app.jobs;

import app.task.TaskPriority;
import app.tasks.JobContext;
import app.tasks.JobParameters;
import app.tasks.JobScheduler;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.JobMode;
import job.task.RunMode;
import job.task.TaskResult;
import job.task.WorkerMode;
import job.task.WorkerState;
import logging.TaggedLogger;

import java.util.List;

/**
 * A job run by the tracker's JobScheduler. Once its dependencies are met the scheduler starts it:
 * the start hook runs, then its work step. Each step returns a TaskResult that either ends the job
 * (Complete, with an optional result) or parks it: on async work (GoAsync, ended by postAsync or
 * by a time-out), for a delay (GoDelay, after which the step runs again) or until its
 * dependencies are met again (GoWaitForDependencies). When it ends, its result hook runs, it
 * becomes complete and leaves the scheduler. A Persistent job is also complete, without running,
 * while its ready check says its work is already done.
 * <p>
 * Its subclasses name their hooks differently; each hook below hands on to its other names, so a
 * subclass overrides whichever one it uses.
 */
public abstract class HostedJob implements JobCallbacks {
    public static final Object LOCK = new Object();

    public final String id;
    public final String name;
    public final List<String> dependencies;
    public final AppContext type;
    public final TaskPriority priority;
    public final TaggedLogger logger;
    public final long createdAt;

    public JobContext<JobParameters> job;
    public WorkerState state = WorkerState.Pending;
    /**
     * When the current run started (0 before the first).
     */
    public long startTimeMillis = 0L;
    /**
     * Bumped on every start and reset, so a delay or time-out of an earlier run is ignored.
     */
    private int run = 0;

    public HostedJob(String id, String name, List<String> dependencies, AppContext type, TaskPriority priority,
                     TaggedLogger logger) {
        this.id = id;
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.priority = priority;
        this.logger = logger;
        this.createdAt = System.currentTimeMillis();
    }

    public HostedJob(String id, List<String> dependencies, AppContext type, TaskPriority priority, TaggedLogger logger) {
        this(id, id, dependencies, type, priority, logger);
    }

    public HostedJob(String id, List<String> dependencies, JobMode mode, TaskPriority priority, TaggedLogger logger) {
        this(id, id, dependencies, AppContext.valueOf(mode.name()), priority, logger);
    }

    public HostedJob(String id, List<String> dependencies, RunMode mode, TaskPriority priority, TaggedLogger logger) {
        this(id, id, dependencies, AppContext.valueOf(mode.name()), priority, logger);
    }

    public HostedJob(String id, String name, List<String> dependencies, RunMode mode, TaskPriority priority,
                     TaggedLogger logger) {
        this(id, name, dependencies, AppContext.valueOf(mode.name()), priority, logger);
    }

    // ----- hooks -----

    /**
     * True when the job's work is already done (a Persistent job then counts as complete).
     */
    public boolean isReady(JobParameters params) {
        return isDue(params);
    }

    public boolean isDue(JobParameters params) {
        return params instanceof app.jobs.JobContext && isSatisfied((app.jobs.JobContext) params);
    }

    public boolean isSatisfied(app.jobs.JobContext context) {
        return false;
    }

    /**
     * Runs once, when the job gets the scheduler's context.
     */
    public Object buildCallback(JobParameters params) {
        return onStart(params);
    }

    public Object onStart(JobParameters params) {
        return getDependencies(params);
    }

    public Object getDependencies(JobParameters params) {
        return createStore(params);
    }

    public Object createStore(JobParameters params) {
        return params instanceof app.jobs.JobContext ? getSessionStore((app.jobs.JobContext) params) : null;
    }

    public Object getSessionStore(app.jobs.JobContext context) {
        return null;
    }

    /**
     * Runs before each run's first step.
     */
    public void onCancel(JobParameters params) {
        onReset(params);
    }

    public void onReset(JobParameters params) {
        if (params instanceof app.jobs.JobContext) {
            onReset((app.jobs.JobContext) params);
        }
    }

    public void onReset(app.jobs.JobContext context) {
    }

    /**
     * One step of the work; mode says why it runs (Start, or the Resume* it comes back from).
     */
    public TaskResult createResult(JobParameters params, WorkerMode mode) {
        return execute(params, mode);
    }

    public TaskResult execute(JobParameters params, WorkerMode mode) {
        return fetchAdId(params, mode);
    }

    public TaskResult fetchAdId(JobParameters params, WorkerMode mode) {
        return params instanceof app.jobs.JobContext ? doWork((app.jobs.JobContext) params, mode)
                : DefaultTaskResult.complete();
    }

    public TaskResult doWork(app.jobs.JobContext context, WorkerMode mode) {
        return DefaultTaskResult.complete();
    }

    /**
     * Runs when the job ends: its result, and whether it completed (false when it timed out); the
     * jobs keep their result only when it did.
     */
    public void onResult(JobParameters params, Object result, boolean completed) {
        if (params instanceof app.jobs.JobContext) {
            onCompleted((app.jobs.JobContext) params, result, completed);
        }
    }

    public void onCompleted(app.jobs.JobContext context, Object result, boolean completed) {
    }

    // ----- Task2 / MideLixTask -----

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AppContext getType() {
        return type;
    }

    @Override
    public final List<String> getDependencies() {
        return dependencies;
    }

    /**
     * Only the first call stores the context; the start hook then runs.
     */
    @Override
    public final void attachContext(JobContext<JobParameters> context) {
        synchronized (LOCK) {
            if (job != null) {
                return;
            }
            job = context;
        }
        buildCallback(context.params);
        logger.verbose("Initialized " + id);
    }

    /**
     * Ignored while running and for OneShot jobs. Otherwise the job is complete exactly when its
     * dependencies are met and its ready check says the work is done.
     */
    @Override
    public final void setReady(boolean isReady) {
        if (isRunning() || type == AppContext.OneShot) {
            return;
        }
        boolean complete = isReady && isReady(requireJob().params);
        synchronized (LOCK) {
            state = complete ? WorkerState.Complete : WorkerState.Pending;
        }
    }

    @Override
    public final boolean isPending() {
        synchronized (LOCK) {
            return state == WorkerState.Pending;
        }
    }

    @Override
    public final boolean isCompleted() {
        synchronized (LOCK) {
            return state == WorkerState.Complete;
        }
    }

    @Override
    public final boolean isWaitingForDependencies() {
        synchronized (LOCK) {
            return state == WorkerState.RunningWaitForDependencies;
        }
    }

    /**
     * Any of the running states.
     */
    public final boolean isRunning() {
        synchronized (LOCK) {
            return state == WorkerState.Running || state == WorkerState.RunningDelay
                    || state == WorkerState.RunningAsync || state == WorkerState.RunningWaitForDependencies;
        }
    }

    /**
     * True while the job runs; a step checks it after slow work to drop a result nobody waits for.
     */
    public final boolean isActive() {
        return isRunning();
    }

    /**
     * Starts a pending job: the reset hook, then the first step, on the scheduler's worker.
     */
    @Override
    public final void start() {
        final JobContext<JobParameters> context = requireJob();
        scheduler(context).post(new Runnable() {
            @Override
            public void run() {
                final int current;
                synchronized (LOCK) {
                    if (state != WorkerState.Pending) {
                        return;
                    }
                    state = WorkerState.Running;
                    startTimeMillis = System.currentTimeMillis();
                    current = ++run;
                }
                logger.verbose("Started " + id);
                onCancel(context.params);
                step(context, WorkerMode.Start, current);
            }
        });
    }

    @Override
    public final void resumeWaiting() {
        post(new DefaultTaskResult(WorkerMode.ResumeWaitForDependencies, null, -1L),
                WorkerState.RunningWaitForDependencies);
    }

    /**
     * Ends the async wait with this result (a Complete ends the job, a GoDelay waits again).
     */
    public final void postAsync(TaskResult result) {
        post(result, WorkerState.RunningAsync);
    }

    /**
     * Asks the scheduler to check its jobs again (for instance after this job's input changed).
     */
    public final void releaseJob() {
        scheduler(requireJob()).restart();
    }

    /**
     * Puts a finished or waiting job back in line: it becomes pending and the scheduler checks
     * it again.
     */
    public final void submit() {
        synchronized (LOCK) {
            if (state == WorkerState.Running) {
                return;
            }
            state = WorkerState.Pending;
            run++;
        }
        if (job != null) {
            releaseJob();
        }
    }

    public final JobContext<JobParameters> requireJob() {
        JobContext<JobParameters> current = job;
        if (current == null) {
            throw new IllegalStateException("Job " + id + " has no context");
        }
        return current;
    }

    // ----- transitions -----

    private static JobScheduler<JobParameters> scheduler(JobContext<JobParameters> context) {
        return (JobScheduler<JobParameters>) context.listener;
    }

    /**
     * Applies the result on the worker if the job is still in the expected state.
     */
    private void post(final TaskResult result, final WorkerState expected) {
        final JobContext<JobParameters> context = requireJob();
        final int current;
        synchronized (LOCK) {
            current = run;
        }
        scheduler(context).post(new Runnable() {
            @Override
            public void run() {
                synchronized (LOCK) {
                    if (state != expected || run != current) {
                        return;
                    }
                }
                transition(context, result, current);
            }
        });
    }

    private void step(JobContext<JobParameters> context, WorkerMode mode, int current) {
        TaskResult result = createResult(context.params, mode);
        transition(context, result == null ? DefaultTaskResult.complete() : result, current);
    }

    private void transition(final JobContext<JobParameters> context, TaskResult result, final int current) {
        final JobScheduler<JobParameters> scheduler = scheduler(context);
        WorkerMode status = result.getStatus();
        if (status == WorkerMode.GoAsync) {
            synchronized (LOCK) {
                state = WorkerState.RunningAsync;
            }
            if (result.getDelayMillis() >= 0L) {
                scheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumeIf(context, WorkerState.RunningAsync, WorkerMode.ResumeAsyncTimeOut, current);
                    }
                }, result.getDelayMillis());
            }
        } else if (status == WorkerMode.GoDelay) {
            synchronized (LOCK) {
                state = WorkerState.RunningDelay;
            }
            scheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeIf(context, WorkerState.RunningDelay, WorkerMode.ResumeDelay, current);
                }
            }, result.getDelayMillis());
        } else if (status == WorkerMode.GoWaitForDependencies) {
            synchronized (LOCK) {
                state = WorkerState.RunningWaitForDependencies;
            }
            scheduler.restart();
        } else if (status == WorkerMode.ResumeAsync || status == WorkerMode.ResumeAsyncTimeOut
                || status == WorkerMode.ResumeDelay || status == WorkerMode.ResumeWaitForDependencies) {
            if (scheduler.isRunnable(this)) {
                synchronized (LOCK) {
                    state = WorkerState.Running;
                }
                step(context, status, current);
            } else {
                transition(context, new DefaultTaskResult(WorkerMode.GoWaitForDependencies, null, -1L), current);
            }
        } else if (status == WorkerMode.TimedOut || status == WorkerMode.Complete) {
            onResult(context.params, result.getData(), status == WorkerMode.Complete);
            synchronized (LOCK) {
                state = WorkerState.Complete;
            }
            logger.verbose("Completed " + id + " after " + (System.currentTimeMillis() - startTimeMillis) + " ms");
            scheduler.onJobRemoved(this);
        }
    }

    /**
     * A delay or async time-out resumes the job only if it is still waiting in the same run.
     */
    private void resumeIf(JobContext<JobParameters> context, WorkerState expected, WorkerMode mode, int current) {
        synchronized (LOCK) {
            if (state != expected || run != current) {
                return;
            }
        }
        transition(context, new DefaultTaskResult(mode, null, -1L), current);
    }
}
