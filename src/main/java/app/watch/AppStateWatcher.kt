package app.watch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Watches the app's process state (the process lifecycle: created, started while an activity is
 * visible, resumed while one is in front) and hands each state to a collector, for as long as the
 * given scope lives. The notice observer starts it once when it is created.
 */
object AppStateWatcher {
    @JvmStatic
    fun watch(scope: CoroutineScope, collector: FlowCollector<Lifecycle.State>): Job =
        scope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect(collector)
        }
}
