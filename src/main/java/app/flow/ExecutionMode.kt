package app.flow

/**
 * How SuspendModeHandler and ArgModeHandler treat a call while an earlier one is still running:
 * CancelPrevious cancels the running job and starts the new one, IgnoreNew drops the new call,
 * Suspend queues it behind the running ones on a shared mutex.
 */
enum class ExecutionMode {
    CancelPrevious,
    IgnoreNew,
    Suspend
}
