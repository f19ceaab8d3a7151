/*
 * Turns each call with one argument into a coroutine launch in scope, running block with that
 * argument. Under CancelPrevious and IgnoreNew, jobRef holds the last launched Job. Under Suspend,
 * every call launches, and the shared mutex lets only one block run at a time.
 */
package app.flow

import kotlinx.coroutines.Job
import app.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class ArgModeHandler(
    val mode: ExecutionMode,
    val jobRef: ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend CoroutineScope.(Any?) -> Unit,
    val mutex: Lazy<Mutex>,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            ExecutionMode.CancelPrevious -> {
                // Cancels the earlier launch before its Job is replaced, so only the newest call
                // keeps running.
                jobRef.element?.cancel(null)
                jobRef.element = CoroutineLauncher.launch(scope) { block(this, arg) }
            }
            ExecutionMode.IgnoreNew -> {
                val currentJob = jobRef.element
                if (currentJob == null || currentJob.isCompleted) {
                    jobRef.element = CoroutineLauncher.launch(scope) { block(this, arg) }
                }
            }
            ExecutionMode.Suspend -> {
                CoroutineLauncher.launch(scope) {
                    mutex.value.withLock { block(this, arg) }
                }
            }
        }
    }
}
