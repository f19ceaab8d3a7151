/*
 * Result of one JobTask step: next WorkerMode, delay and payload.
 */
package job.task;

public interface TaskResult<MideLixPostDataType> {
    WorkerMode getStatus();
    long getDelayMillis();
    MideLixPostDataType getData();
}
