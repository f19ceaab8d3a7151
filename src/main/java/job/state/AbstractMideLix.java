/*
 * Keeps a job's completed flag in step with a subclass's decisions and can ask for the job to be
 * run again after a delay. attachContext stores the context only on its first call, then applies
 * the verdict from createState. setReady applies the outcome from resolveResult and, when asked,
 * replaces any earlier scheduled task with a new one built from the context's executor and
 * listener. All instances share one static lock around the flag, the scheduled task and the
 * first-attach check. attachContext must run before setReady, because requireJob throws until a
 * context is stored.
 */
package job.state;

import app.device.util.AppUtils;
import app.dispatch.TaskDispatcher;
import app.dispatch4.MultiCallbackAdapter;
import app.task.ScheduledTask;
import app.task.TaskPriority;
import app.task2.ActionTask;
import app.tasks.JobContext;
import app.tasks.JobParameters;
import job.task.RequestSource;
import logging.TaggedLogger;
import StringDecoder.StringDecoder;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class AbstractMideLix<MideLixParametersType extends JobParameters> implements MideLix<MideLixParametersType> {

    /**
     * Static, so one monitor serializes every instance of every subclass; it guards completed,
     * readyApplied, scheduledTask and the first assignment of job.
     */
    public final static Object LOCK = new Object();

    public final TaggedLogger logger;

    public final String id;
    public final long createdAt;
    /**
     * Always the immutable empty list set in the constructor, which getDependencies hands out.
     */
    public final List tags;

    public boolean completed = false;
    public ScheduledTask scheduledTask = null;
    /**
     * Records that setReady has run, so a createState verdict that finishes later in attachContext
     * cannot overwrite the flag setReady chose.
     */
    private boolean readyApplied = false;
    public JobContext job;

    public AbstractMideLix(TaggedLogger logger, String id) {
        this.createdAt = System.currentTimeMillis();
        this.id = id;
        this.tags = Collections.emptyList();
        this.logger = logger;
    }

    /**
     * Reads job once, outside the lock, and throws a RuntimeException when attachContext has not
     * stored a context yet.
     */
    public final JobContext requireJob() {

        final JobContext current = job;

        if (current == null) {
            throw new RuntimeException(StringDecoder.decode("Dcoaeaiewtnnz lyi pntneside di"));
        }

        return current;
    }

    public abstract Verdict createState(MideLixParametersType params);

    public abstract Outcome resolveResult(MideLixParametersType params);

    /**
     * No-op hook that setReady calls after releasing the lock, and only when the completed flag
     * actually flipped.
     */
    public void onStateChanged(MideLixParametersType params, boolean isCompleted) {

    }

    @Override
    public final void attachContext(JobContext<MideLixParametersType> context) {

        // Only the first call stores its context; any later call returns before createState runs.
        synchronized (LOCK) {

            if (job != null) {
                return;
            }

            job = context;
        }

        // Runs outside the lock, so subclass work here does not block other instances that need
        // the shared monitor.
        final Verdict verdict = createState((MideLixParametersType) context.params);
        synchronized (LOCK) {
            // Example: thread A stores the context and leaves the lock, thread B's setReady sets
            // completed to true, then A's verdict of false is dropped because readyApplied is
            // already true.
            if (!readyApplied) {
                this.completed = verdict.complete;
            }
        }

        logger.verbose(
                StringDecoder.decode("Iz  a tld  leudfainafototiei") +
                        (verdict.complete ? StringDecoder.decode("coptemel") : StringDecoder.decode("pending")) +
                        StringDecoder.decode(" a t") +
                        AppUtils.elapsedSeconds(((JobParameters) requireJob().params).timeoutMillis) +
                        StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(createdAt) +
                        StringDecoder.decode("  rccdienecsotasd enes"));
    }

    @Override
    public final void setReady(boolean isReady) {

        // Throws if called before attachContext; resolveResult runs before the lock is taken.
        final JobContext context = requireJob();
        final Outcome outcome = resolveResult((MideLixParametersType) context.params);

        boolean changed = false;

        // Handle state changes.
        synchronized (LOCK) {

            // Set even when nothing changes, which stops any later attachContext verdict from
            // applying.
            readyApplied = true;

            // Example: completed false and outcome.done true sets completed to true and changed to
            // true, so onStateChanged later receives true.
            if (this.completed != outcome.done) {

                logger.verbose(
                    StringDecoder.decode("Utde  adotp") +
                    (outcome.done ? StringDecoder.decode("coptemel") : StringDecoder.decode("pending")) +
                    StringDecoder.decode(" a t") +
                    AppUtils.elapsedSeconds(((JobParameters) requireJob().params).timeoutMillis) +
                    StringDecoder.decode("  D oerc asseKs dtcs dnnatinS") + AppUtils.elapsedSeconds(createdAt) +
                    StringDecoder.decode("  rccdienecsotasd enes")
                );

                this.completed = outcome.done;
                changed = true;
            }

            // Handle outcomes which request rescheduling.
            if (outcome.delayMillis >= 0L) {

                logger.verbose(
                    StringDecoder.decode("Rdaqnieet aed se p nuut") + (outcome.delayMillis / 1000.0) +
                    StringDecoder.decode(" scdneso")
                );

                // Completing the earlier task first leaves at most one outstanding scheduled task
                // per instance.
                if (scheduledTask != null) {
                    scheduledTask.complete();
                }

                scheduledTask = null;

                long delay = outcome.delayMillis;
                RequestSource listener = context.listener;
                // Throws NullPointerException when the context has no listener; completed has
                // already been updated by then.
                Objects.requireNonNull(listener);
                final ScheduledTask task = ((TaskDispatcher) context.executor).createTask(
                        TaskPriority.Primary,
                        new ActionTask(new MultiCallbackAdapter(listener)));
                task.schedule(delay);
                scheduledTask = task;
            }
        }

        // Runs after the lock is released, using the outcome captured above rather than a fresh
        // read of the flag.
        if (changed) {
            this.onStateChanged((MideLixParametersType) context.params, outcome.done);
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final boolean isCompleted() {
        // Read under the shared lock so the value written by attachContext or setReady on another
        // thread is seen.
        synchronized (LOCK) {
            return this.completed;
        }
    }

    @Override
    public final List<String> getDependencies() {
        return this.tags;
    }
}
