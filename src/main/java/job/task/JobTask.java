/*
 * Drives one job through a state machine of WorkerState values and reports the end to the job
 * scheduler. start and the dispatch helpers post work to the context's TaskDispatcher; each helper
 * posts a TransitionRunnable that carries a result and a target state. transition first cancels
 * every pending timer. It then acts on the result's WorkerMode: it goes async or delayed with a
 * new timer, waits for dependencies and restarts the scheduler, schedules a retry for resume
 * modes, or finishes on TimedOut or Complete by calling onResult, marking the task Complete and
 * calling onJobRemoved. The state field and the three ScheduledTask handles are guarded by a
 * static lock shared by all instances, and attachContext must run first, since requireJob throws
 * without a context.
 */
package job.task;

import app.billing4.ConsumerCompat;
import app.dispatch.TaskDispatcher;
import app.dispatch.Threads;
import app.dispatch2.DispatchTask2;
import app.dispatch3.EventRouter;
import app.task.ScheduledTask;
import app.task.TaskPriority;
import app.task2.ActionTask;
import app.tasks.JobContext;
import app.tasks.JobParameters;
import app.tasks.JobScheduler;
import app.ui11.ActionDispatcher;
import app.jobstate.SessionStore;
import logging.TaggedLogger;
import StringDecoder.StringDecoder;
import android.os.Handler;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.device.util.AppUtils;

public abstract class JobTask<MideLixParametersType extends JobParameters, MideLixPostDataType> implements MideLixTask<MideLixParametersType> {

    /**
     * Static, so every JobTask instance contends on this single monitor; it guards state, attached
     * and the three task handles.
     */
    public final static Object LOCK = new Object();

    public final TaggedLogger logger;
    public final AppContext type;
    public final TaskPriority scheduler;

    public final String id;
    public final String name;
    public final long createdAt;
    /**
     * List given to the constructor and returned unchanged by getDependencies.
     */
    public final List tags;

    public JobContext job;
    /**
     * Tracks first attachment separately from job; attachContext sets both under the lock.
     */
    public boolean attached;
    /**
     * Starts at 0 and reset returns it to 0; getElapsedSeconds and the completion log pass it to
     * AppUtils.elapsedSeconds.
     */
    public long executionTime;
    public WorkerState state;

    /**
     * retryTask holds the retry from a resume mode, delayTask the optional timer from GoAsync, and
     * asyncTask the timer from GoDelay; transition completes and clears all three.
     */
    public ScheduledTask retryTask = null;
    public ScheduledTask delayTask = null;
    public ScheduledTask asyncTask = null;

    public Pair pendingTransition = null;

    public JobTask(String id, String name, List<String> tags, AppContext type, TaskPriority scheduler, TaggedLogger logger) {

        this.createdAt = System.currentTimeMillis();
        this.attached = false;
        this.executionTime = 0;
        // New tasks start Pending, which isPending reports and which isRunning does not count as
        // running.
        this.state = WorkerState.Pending;

        this.id = id;
        this.name = name;
        this.type = type;

        this.tags = tags;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    @Override
    public final void start() {

        // Throws before posting if no context is attached; otherwise posts a DispatchTask2 built
        // with 6, this task and the context.
        final JobContext context = this.requireJob();

        ((TaskDispatcher) context.executor).post(new DispatchTask2(6, this, context));
    }

    /**
     * Puts the task back to Pending with executionTime 0, completing and clearing retryTask and
     * asyncTask and clearing pendingTransition.
     */
    public final void reset() {

        synchronized (JobTask.LOCK) {

            this.executionTime = 0;
            this.state = WorkerState.Pending;

            if (null != this.retryTask) {
                this.retryTask.complete();
            }

            this.retryTask = null;

            if (null != this.asyncTask) {
                this.asyncTask.complete();
            }

            this.asyncTask = null;
            this.pendingTransition = null;
        }
    }

    public final double getJobSeconds() {
        return AppUtils.elapsedSeconds(((JobParameters) requireJob().params).timeoutMillis);
    }

    public final double getElapsedSeconds() {
        return AppUtils.elapsedSeconds(executionTime);
    }

    /**
     * Casts the listener to JobScheduler and calls restart; the cast throws ClassCastException if
     * the listener is another type.
     */
    public final void releaseJob() {
        ((JobScheduler) this.requireJob().listener).restart();
    }

    /**
     * Sends the result through dispatch with RunningAsync as the target state.
     */
    public final void postAsync(DefaultTaskResult<?> result) {
        this.dispatch(result, WorkerState.RunningAsync);
    }

    public final JobContext requireJob() {

        final JobContext current = job;

        if (current == null) {
            throw new RuntimeException(StringDecoder.decode("Jnib z lsitotiawoiden a"));
        }

        return current;
    }

    public abstract boolean isReady(MideLixParametersType params);
    public abstract SessionStore buildCallback(MideLixParametersType params);
    public abstract TaskResult<MideLixPostDataType> createResult(MideLixParametersType params, WorkerMode mode);
    public abstract void onCancel(MideLixParametersType params);
    public abstract void onResult(JobParameters params, Object data, boolean timedOut);

    @Override
    public final void attachContext(JobContext<MideLixParametersType> context) {

        synchronized (LOCK) {

            // Only the first call stores its context; a later one returns before buildCallback or
            // logging.
            if (this.attached) {
                return;
            }

            this.job = context;
            this.attached = true;
        }

        // Called once, after the lock is released, on the first attachment only.
        final SessionStore callback = this.buildCallback((MideLixParametersType) context.params);

        this.logger.verbose(StringDecoder.decode("Izi lt tnadeiai") +
                this.getJobSeconds() +
                StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(this.createdAt) +
                StringDecoder.decode("  rccdienecsotasd enes"));
    }

    @Override
    public final void setReady(boolean isReady) {

        // Running tasks and OneShot tasks ignore readiness changes entirely.
        if (this.isRunning() || this.type == AppContext.OneShot) {
            return;
        }

        final JobContext context = this.requireJob();
        // Both must hold: a caller value of false forces pending without calling isReady, and a
        // value of true still needs the subclass isReady to agree.
        final boolean shouldBeCompleted = isReady && this.isReady((MideLixParametersType) context.params);

        if (this.isCompleted() != shouldBeCompleted) {

            // Only a true caller value is logged; a pending change from false is silent.
            if (isReady) {

                this.logger.verbose(
                    StringDecoder.decode("Utde  adotp") +
                    (shouldBeCompleted ? StringDecoder.decode("coptemel") : StringDecoder.decode("pending")) +
                    StringDecoder.decode(" a t") +
                    this.getJobSeconds() +
                    StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(this.createdAt) +
                    StringDecoder.decode("  rccdienecsotasd enes")
                );
            }

            synchronized (LOCK) {
                // Checked again under the lock because the task may have started running since the
                // unlocked check at the top.
                if (!this.isRunning()) {
                    this.state = shouldBeCompleted ? WorkerState.Complete : WorkerState.Pending;
                }
            }
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final AppContext getType() {
        return type;
    }

    @Override
    public final List<String> getDependencies() {
        return this.tags;
    }

    @Override
    public final boolean isPending() {
        synchronized (LOCK) {
            return this.state == WorkerState.Pending;
        }
    }

    public final boolean isRunning() {

        synchronized (LOCK) {
            // Counts four states as running; Pending and Complete are not among them.
            return this.state == WorkerState.Running || this.state == WorkerState.RunningDelay ||
                    this.state == WorkerState.RunningAsync || this.state == WorkerState.RunningWaitForDependencies;
        }
    }

    @Override
    public final boolean isWaitingForDependencies() {
        synchronized (LOCK) {
            return this.state == WorkerState.RunningWaitForDependencies;
        }
    }

    @Override
    public final boolean isCompleted() {
        synchronized (LOCK) {
            return this.state == WorkerState.Complete;
        }
    }

    @Override
    public final void resumeWaiting() {
        // Posts ResumeWaitForDependencies with no data and a delay of -1, moving the target state
        // to RunningWaitForDependencies.
        this.dispatch(new DefaultTaskResult<Void>(WorkerMode.ResumeWaitForDependencies, null, -1L), WorkerState.RunningWaitForDependencies);
    }

    // Builds a task that runs the deferred transition for the given mode and starts it right away.
    public final ScheduledTask scheduleRetry(final JobContext context, WorkerMode mode) {

        // The deferred transition carries this task, the context and the mode; a ConsumerCompat
        // built from the same objects is passed alongside it.
        final ActionTask task = new ActionTask(new DeferredTransition(this, context, mode));
        final ConsumerCompat consumer = new ConsumerCompat(this, task, context);
        final TaskDispatcher dispatcher = (TaskDispatcher) context.executor;
        final Threads threads = dispatcher.threads;
        final Handler handler = threads.workerHandler;
        final Handler callbackHandler = threads.mainHandler;
        final ExecutorService service = Threads.getExecutor();

        // Uses the dispatcher's worker and main handlers, the shared Threads executor and this
        // task's own priority, unlike the other timers, which use TaskPriority.Primary.
        final ScheduledTask retry = new ScheduledTask(handler, callbackHandler, service, this.scheduler, dispatcher, task, consumer);
        // A delay of 0 asks for the retry to be scheduled right away.
        retry.schedule(0L);
        return retry;
    }

    public final void dispatch(TaskResult result, WorkerState mode) {

        // Throws if no context is attached; otherwise posts a TransitionRunnable with the result
        // and target state to the executor.
        final JobContext context = this.requireJob();

        ((TaskDispatcher) context.executor).post(new TransitionRunnable(this, result, mode, context));
    }

    public final void transition(JobContext context, TaskResult result, boolean postToQueue) {

        synchronized (LOCK) {

            // A queued transition is dropped once the task has stopped running, while a direct
            // call with postToQueue false always proceeds.
            if (!this.isRunning() && postToQueue) {
                return;
            }

            // Cleanup our scheduled tasks and references.
            if (this.delayTask != null) {
                // Cancelling all three timers here stops a stale timer from firing into the new
                // state.
                this.delayTask.complete();
            }

            this.delayTask = null;

            if (this.asyncTask != null) {
                this.asyncTask.complete();
            }

            this.asyncTask = null;

            if (this.retryTask != null) {
                this.retryTask.complete();
            }

            this.retryTask = null;
        }

        boolean onResult = false;

        // If we decided to go async, there are no further transitions for now.
        if (result.getStatus() == WorkerMode.GoAsync) {

            // A negative delay leaves the task RunningAsync with no timer; zero or more schedules
            // an ActionDispatcher built with this task and 8.
            boolean shouldDelay = result.getDelayMillis() >= 0L;

            this.logger.verbose(
                StringDecoder.decode("Wuymlnaul cstsii ai netcniese a ldrg") +
                (shouldDelay ?
                        StringDecoder.decode(" m ertt foo uoa i") +
                        (result.getDelayMillis() / 1000.0) +
                        StringDecoder.decode("  pnloasd hcedsesase") :
                        StringDecoder.decode(""))
            );

            synchronized (LOCK) {

                this.state = WorkerState.RunningAsync;

                if (shouldDelay) {

                    long delay = result.getDelayMillis();

                    final ScheduledTask task = ((TaskDispatcher) context.executor).createTask(
                            TaskPriority.Primary,
                            new ActionTask(new ActionDispatcher(this, 8)));
                    task.schedule(delay);
                    this.delayTask = task;
                }
            }

        } else if (result.getStatus() == WorkerMode.GoDelay) {

            this.logger.verbose(StringDecoder.decode("Wuliio yg taelnind f ta") +
                (result.getDelayMillis()/1000.0) +
                StringDecoder.decode("  pnloasd hcedsesase"));

            // If we decided to delay, schedule forced transition.
            synchronized (LOCK) {

                // Unlike GoAsync, GoDelay always schedules its EventRouter timer, whatever the
                // sign of the delay.
                this.state = WorkerState.RunningDelay;

                long delay = result.getDelayMillis();

                final ScheduledTask task = ((TaskDispatcher) context.executor).createTask(
                        TaskPriority.Primary,
                        new ActionTask(new EventRouter(this)));
                task.schedule(delay);
                this.asyncTask = task;
            }

        } else if (result.getStatus() == WorkerMode.GoWaitForDependencies) {

            this.logger.verbose(StringDecoder.decode("Wupee e ilctiiteetanrdanngn em dis"));

            // After entering the waiting state the scheduler is told to restart, outside the lock.
            synchronized (LOCK) {
                this.state = WorkerState.RunningWaitForDependencies;
            }

            ((JobScheduler) context.listener).restart();

        } else if (result.getStatus() == WorkerMode.ResumeAsync ||
                result.getStatus() == WorkerMode.ResumeAsyncTimeOut ||
                    result.getStatus() == WorkerMode.ResumeDelay ||
                        result.getStatus() == WorkerMode.ResumeWaitForDependencies) {

            synchronized (LOCK) {

                // Example: a ResumeDelay result while the scheduler reports this task not runnable
                // skips the retry and recurses with GoWaitForDependencies, ending in
                // RunningWaitForDependencies and a scheduler restart.
                if (((JobScheduler) context.listener).isRunnable(this)) {

                    String type = StringDecoder.decode("unknown");

                    if (result.getStatus() == WorkerMode.ResumeWaitForDependencies) {
                        type = StringDecoder.decode("dc drnent iepesemeea");
                    } else if (result.getStatus() ==  WorkerMode.ResumeAsync) {
                        type = StringDecoder.decode("as yelearlmss  cuadewnc");
                    } else if (result.getStatus() ==  WorkerMode.ResumeAsyncTimeOut) {
                        type = StringDecoder.decode("asoh aticsdeunt ym ");
                    } else if (result.getStatus() ==  WorkerMode.ResumeDelay) {
                        type = StringDecoder.decode("dsd lahaese leypa");
                    }

                    this.logger.verbose(StringDecoder.decode("R tg ouhwnintse ma").concat(type));
                    // The retry reruns the same resume mode through a DeferredTransition; any
                    // earlier retry was already cleared at the top.
                    this.retryTask = this.scheduleRetry(context, result.getStatus());

                } else  {
                    // The recursive call reuses postToQueue; the state has not changed in between,
                    // so it passes the same running check as the outer call.
                    this.transition(context, new DefaultTaskResult<Void>(WorkerMode.GoWaitForDependencies, null, -1L), postToQueue);
                }
            }

        } else if (result.getStatus() == WorkerMode.TimedOut || result.getStatus() == WorkerMode.Complete) {
            // Only these two modes end the job; any other mode leaves onResult false and changes
            // nothing further.
            onResult = true;
        }

        // On completion the subclass gets its result, the state becomes Complete, a timing line is
        // logged and the scheduler's onJobRemoved receives this task.
        if (onResult) {

            // The third argument is postToQueue, whatever the parameter is named.
            this.onResult(((JobParameters) context.params), result.getData(), postToQueue);
            synchronized (JobTask.LOCK) {
                // Set only after onResult returns, so onResult still sees the earlier running
                // state.
                this.state = WorkerState.Complete;
            }

            this.logger.verbose(
                StringDecoder.decode("Cd nlhip  ermdoutot  feitawoa") +
                AppUtils.elapsedSeconds(executionTime) +
                StringDecoder.decode("  nceos tdsa") +
                this.getJobSeconds() +
                StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(this.createdAt) +
                StringDecoder.decode("  rccdienecsotasd enes"));

            ((JobScheduler) context.listener).onJobRemoved(this);
        }
    }
}
