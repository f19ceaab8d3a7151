package app.jobs;

import app.tasks.JobContext;
import app.tasks.JobParameters;
import app.tasks.JobScheduler;
import job.state.Outcome;
import job.state.Verdict;
import logging.TaggedLogger;

import java.util.Collections;
import java.util.List;

/**
 * A condition the tracker's jobs wait for, registered under its id. It depends on nothing. When it
 * gets the scheduler's context its first state comes from the state hook (a Verdict); after that
 * every check of the scheduler asks the result hook (an Outcome): done makes it complete, and an
 * Outcome with a delay asks for another check after that delay. A change of its completion is
 * reported to onStateChanged.
 * <p>
 * Its subclasses name their hooks differently; each hook below hands on to its other names, so a
 * subclass overrides whichever one it uses.
 */
public abstract class JobBase implements JobSpec {
    public static final Object LOCK = new Object();

    public final TaggedLogger logger;
    public final String id;
    public final long createdAt;
    public final List<String> tags = Collections.emptyList();

    public boolean completed = false;
    /**
     * True while a delayed re-check asked for by an Outcome is pending (one at a time).
     */
    public boolean recheckPending = false;
    public JobContext<JobParameters> job;

    public JobBase(TaggedLogger logger, String id) {
        this.logger = logger;
        this.id = id;
        this.createdAt = System.currentTimeMillis();
    }

    // ----- hooks -----

    /**
     * The first state, when the context arrives.
     */
    public Verdict createState(JobParameters params) {
        return registerListener(params);
    }

    public Verdict registerListener(JobParameters params) {
        return fallback(params);
    }

    public Verdict fallback(JobParameters params) {
        return params instanceof app.jobs.JobContext ? getVerdict((app.jobs.JobContext) params) : new Verdict(false);
    }

    public Verdict getVerdict(app.jobs.JobContext context) {
        return new Verdict(false);
    }

    /**
     * The state at each check.
     */
    public Outcome resolveResult(JobParameters params) {
        return evaluate(params);
    }

    public Outcome evaluate(JobParameters params) {
        return params instanceof app.jobs.JobContext ? getOutcome((app.jobs.JobContext) params) : Outcome.pending();
    }

    public Outcome getOutcome(app.jobs.JobContext context) {
        return Outcome.pending();
    }

    /**
     * Called when the condition becomes complete (true) or not complete again (false).
     */
    public void onStateChanged(JobParameters params, boolean isCompleted) {
    }

    // ----- Task2 -----

    /**
     * The tracker's parameters (after the scheduler attached them).
     */
    public final app.jobs.JobContext getContext() {
        return (app.jobs.JobContext) requireJob().params;
    }

    public final JobContext<JobParameters> requireJob() {
        JobContext<JobParameters> current = job;
        if (current == null) {
            throw new IllegalStateException("Condition " + id + " has no context");
        }
        return current;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final List<String> getDependencies() {
        return tags;
    }

    /**
     * Only the first call attaches; the state hook then sets the first completion.
     */
    @Override
    public final void attachContext(JobContext<JobParameters> context) {
        synchronized (LOCK) {
            if (job != null) {
                return;
            }
            job = context;
        }
        Verdict verdict = createState(context.params);
        synchronized (LOCK) {
            completed = verdict.complete;
        }
        logger.verbose("Initialized " + id + (verdict.complete ? " complete" : " pending"));
    }

    /**
     * The dependencies flag is not used (a condition has none); the result hook decides.
     */
    @Override
    public final void setReady(boolean isReady) {
        final JobContext<JobParameters> context = requireJob();
        Outcome outcome = resolveResult(context.params);
        boolean changed = false;
        synchronized (LOCK) {
            if (completed != outcome.done) {
                completed = outcome.done;
                changed = true;
            }
        }
        boolean recheck = false;
        synchronized (LOCK) {
            if (outcome.delayMillis >= 0L && !recheckPending) {
                recheckPending = true;
                recheck = true;
            }
        }
        if (recheck) {
            final JobScheduler<JobParameters> scheduler = (JobScheduler<JobParameters>) context.listener;
            scheduler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK) {
                        recheckPending = false;
                    }
                    scheduler.restart();
                }
            }, outcome.delayMillis);
        }
        if (changed) {
            logger.verbose("Updated " + id + (outcome.done ? " complete" : " pending"));
            onStateChanged(context.params, outcome.done);
        }
    }

    @Override
    public final boolean isCompleted() {
        synchronized (LOCK) {
            return completed;
        }
    }
}
