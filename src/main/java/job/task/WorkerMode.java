package job.task;

/**
 * What a job task's step asks for next: the Go* values move it into a waiting state (async work,
 * a delay, its dependencies), the Resume* values bring it back from one, and TimedOut/Complete
 * end it. JobTask.transition reads it from each TaskResult.
 */
public enum WorkerMode {
    Start,
    GoAsync,
    GoDelay,
    GoWaitForDependencies,
    ResumeAsync,
    ResumeAsyncTimeOut,
    ResumeDelay,
    ResumeWaitForDependencies,
    TimedOut,
    Complete
}
