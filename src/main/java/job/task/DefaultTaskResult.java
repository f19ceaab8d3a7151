/*
 * Immutable TaskResult holding a WorkerMode, an optional payload and a delay. The complete
 * factories use -1 for no delay, while delay and async clamp negative millis to 0; for example,
 * delay(-5) yields GoDelay with 0. In JobTask.transition, any GoAsync delay of 0 or more schedules
 * a follow-up.
 */
package job.task;

public final class DefaultTaskResult<MideLixPostDataType> implements TaskResult<MideLixPostDataType> {

    public final WorkerMode status;
    public final Object data;
    public final long delayMillis;

    public DefaultTaskResult(WorkerMode status, Object data, long delayMillis) {
        this.status = status;
        this.data = data;
        this.delayMillis = delayMillis;
    }

    public final static DefaultTaskResult complete() {
        return new DefaultTaskResult(WorkerMode.Complete, null, -1L);
    }

    public final static DefaultTaskResult completeWith(final Object data) {
        return new DefaultTaskResult(WorkerMode.Complete, data, -1L);
    }

    public final static DefaultTaskResult delay(long millis) {
        return new DefaultTaskResult(WorkerMode.GoDelay, null, Math.max(0L, millis));
    }

    public final static DefaultTaskResult async(long millis) {
        return new DefaultTaskResult(WorkerMode.GoAsync, null, Math.max(0L, millis));
    }

    // TaskResult

    @Override
    public final WorkerMode getStatus() {
        return this.status;
    }

    @Override
    public final long getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public final  MideLixPostDataType getData() {
        // Unchecked cast: a payload of another type fails only where the caller uses it as
        // MideLixPostDataType.
        return (MideLixPostDataType) this.data;
    }
}
