package job.task;

/**
 * How a job runs: a OneShot job runs once when its dependencies are met and is not re-checked
 * for readiness while it waits; a Persistent job is re-checked after every change and counts as
 * complete whenever its isReady check says its work is already done.
 */
public enum RunMode {
    OneShot,
    Persistent
}
