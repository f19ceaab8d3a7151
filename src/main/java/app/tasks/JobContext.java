package app.tasks;

import app.dispatch.TaskHost;
import job.task.RequestSource;

/**
 * What a scheduler hands each task it attaches: the shared parameters, the scheduler itself (as
 * the source tasks report back to) and the host the work is posted to.
 */
public final class JobContext<P> {
    public final P params;
    public final RequestSource<P> listener;
    public final TaskHost executor;

    public JobContext(P params, RequestSource<P> listener, TaskHost executor) {
        this.params = params;
        this.listener = listener;
        this.executor = executor;
    }
}
