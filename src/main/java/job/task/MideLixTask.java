/*
 * Task2 contract with name, type, start, pending and dependency-wait queries, implemented by
 * JobTask.
 */
package job.task;

import app.tasks.Task2;

public interface MideLixTask<MideLixParametersType> extends Task2<MideLixParametersType> {
    String getName();
    AppContext getType();
    void resumeWaiting();
    boolean isWaitingForDependencies();
    void start();
    boolean isPending();
}
