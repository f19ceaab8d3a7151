package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide coroutine scopes for work that outlives a screen: app runs on the main thread,
 * io on the IO dispatcher. A failing child does not cancel the others.
 */
object AppScopes {
    val app: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
