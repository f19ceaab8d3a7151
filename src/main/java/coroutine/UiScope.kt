package coroutine

import core.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs view updates on the main thread from background work (in the app-wide scope). */
object UiScope {
    @JvmStatic
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
        AppScope.scope.launch(Dispatchers.Main, block = block)
}
