package job.task;

/**
 * Where a job stands: Pending until started, one of the Running states while its steps are in
 * progress or it waits (on async work, a delay, or its dependencies), Complete when it is done.
 */
public enum WorkerState {
    Pending,
    Running,
    RunningDelay,
    RunningAsync,
    RunningWaitForDependencies,
    Complete
}
