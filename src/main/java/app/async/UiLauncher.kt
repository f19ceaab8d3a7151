package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Launches fire-and-forget coroutine bodies on the main thread, in a scope that outlives screens. */
object UiLauncher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Starts [block] (a compiled suspend lambda taking the scope) on the main dispatcher. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
