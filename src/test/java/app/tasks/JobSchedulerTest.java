package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.jobs.HostedJob;
import app.jobs.JobBase;
import app.jobs.JobContext;
import app.task.TaskPriority;
import job.state.Outcome;
import job.task.AppContext;
import job.task.DefaultTaskResult;
import job.task.TaskResult;
import job.task.WorkerMode;
import logging.Logger;
import logging.TaggedLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The tracker's scheduler: a job waits for the conditions it names, runs its steps (a GoDelay
 * step runs again after the delay), hands its result on and leaves the scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSchedulerTest {
    private static final TaggedLogger LOG = new TaggedLogger(new Logger(), "Tracker", "Test");

    private volatile boolean gateOpen = false;
    private final List<WorkerMode> steps = Collections.synchronizedList(new ArrayList<WorkerMode>());
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;
    private volatile boolean completed;

    private final class Gate extends JobBase {
        Gate() {
            super(LOG, "gate");
        }

        @Override
        public Outcome resolveResult(JobParameters params) {
            return gateOpen ? Outcome.finished() : Outcome.pending();
        }
    }

    private final class DelayedJob extends HostedJob {
        DelayedJob() {
            super("job", Collections.singletonList("gate"), AppContext.OneShot, TaskPriority.Worker, LOG);
        }

        @Override
        public TaskResult createResult(JobParameters params, WorkerMode mode) {
            steps.add(mode);
            return mode == WorkerMode.Start ? DefaultTaskResult.delay(20L) : DefaultTaskResult.completeWith("sent");
        }

        @Override
        public void onResult(JobParameters params, Object data, boolean completed) {
            result = data;
            JobSchedulerTest.this.completed = completed;
            done.countDown();
        }
    }

    @Test
    public void jobWaitsForItsConditionThenRunsAgainAfterItsDelay() throws Exception {
        JobScheduler<JobParameters> scheduler =
                new JobScheduler<>(null, new JobContext(null, null, null, null, null, null));
        DelayedJob job = new DelayedJob();
        scheduler.addTask(new Gate());
        scheduler.enqueueJob(job);
        scheduler.start();

        assertFalse(done.await(200, TimeUnit.MILLISECONDS));
        assertTrue(steps.isEmpty());

        gateOpen = true;
        scheduler.restart();

        assertTrue(done.await(2, TimeUnit.SECONDS));
        assertEquals("sent", result);
        assertTrue(completed);
        assertEquals(java.util.Arrays.asList(WorkerMode.Start, WorkerMode.ResumeDelay), steps);
        idle(scheduler);
        assertTrue(job.isCompleted());
        assertFalse(scheduler.tasks.contains(job));
    }

    private static void idle(JobScheduler<JobParameters> scheduler) throws InterruptedException {
        final CountDownLatch idle = new CountDownLatch(1);
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                idle.countDown();
            }
        });
        assertTrue(idle.await(2, TimeUnit.SECONDS));
    }
}
