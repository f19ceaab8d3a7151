/*
 * View model holding a countdown's remaining seconds, its tick text, a finished flag and the Job
 * that runs it. onRefresh stops that job.
 */
package app.banner3;

import app.base2.RefreshViewModel;
import app.callbacks2.BooleanHolder;
import app.callbacks2.StringHolder;
import kotlinx.coroutines.Job;

public final class CountdownTimer extends RefreshViewModel {
    public final StringHolder tickState = new StringHolder(null);
    public final BooleanHolder finished = new BooleanHolder(null);
    /**
     * The running ticker job. onRefresh cancels it and sets it to null.
     */
    public Job job;

    /**
     * Read once by CountdownTicker as its tick count, then lowered on each tick.
     */
    public int remaining;

    /**
     * Cancels and clears the job only when it is neither cancelled nor completed. Otherwise the
     * reference is left in place.
     */
    @Override
    public final void onRefresh() {
        Job job = this.job;
        if (job == null || job.isCancelled())
            return;

        job = this.job;
        if (job == null || job.isCompleted())
            return;

        job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }
}
