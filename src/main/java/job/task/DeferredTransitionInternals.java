package job.task;

import com.netease.nimlib.abtest.model.d;
import com.netease.nimlib.abtest.c_2;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.net.lbs.a;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

/**
 * The two role members of {@link DeferredTransition} moved unchanged here:
 * they implement the NIM SDK's shrunk {@code com.netease.nimlib.util.f.a} and
 * {@code com.netease.nimlib.push.net.lbs.a.a_2} (declared nowhere in the tree) for field kinds no caller
 * constructs (the tree builds job.task.DeferredTransition only in JobTask.scheduleRetry, with a JobTask,
 * a JobContext and a WorkerMode). This file stays out of the build.
 */
final class DeferredTransitionInternals implements f.a, a.a_2 {

    public Object task;
    public Object job;
    public Object status;

    /**
     * Valid only when the fields were given as Boolean[], CountDownLatch and Semaphore.
     */
    @Override
    public final void onObtainedSupportive(Boolean isAvailable) {
        a.fE(((Boolean[]) this.task), ((CountDownLatch) this.job), ((Semaphore) this.status), isAvailable);
    }

    /**
     * Valid only when the fields were given as boolean[], long[] and long[].
     */
    @Override
    public final Object transform(Object community) {
        return c_2.cv(((boolean[]) this.task), ((long[]) this.job), ((long[]) this.status), ((d) community));
    }
}
