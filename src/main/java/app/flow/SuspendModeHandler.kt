/*
 * Turns each argument-free call into a coroutine launch in scope, running block. Under
 * CancelPrevious and IgnoreNew, jobRef holds the last launched Job. Under Suspend, every call
 * launches, jobRef is left alone, and the mutex is created on first use.
 */
package app.flow

import kotlinx.coroutines.Job
import app.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendModeHandler(
    val mode: ExecutionMode,
    val jobRef: ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend CoroutineScope.() -> Unit,
    val mutex: Lazy<Mutex>,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            ExecutionMode.CancelPrevious -> {
                jobRef.element?.cancel(null)
                jobRef.element = CoroutineLauncher.launch(scope) { block(this) }
            }
            ExecutionMode.IgnoreNew -> {
                val currentJob = jobRef.element
                // A call is dropped while the stored Job is still active, and a Job that has
                // completed lets the next call launch.
                if (currentJob == null || currentJob.isCompleted) {
                    jobRef.element = CoroutineLauncher.launch(scope) { block(this) }
                }
            }
            ExecutionMode.Suspend -> {
                CoroutineLauncher.launch(scope) {
                    mutex.value.withLock { block(this) }
                }
            }
        }
    }
}
