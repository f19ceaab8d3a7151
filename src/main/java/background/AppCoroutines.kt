package background

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide scope of the JS bridge's work that must run on the main thread (handing scripts to
 * the page). It lives as long as the process; a failing job does not cancel the others.
 */
object AppCoroutines : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}
