package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Makes coroutine scopes for long-lived holders. */
object Scopes {
    /**
     * A scope on the given context with a supervisor job, so one failing child does not cancel
     * the others.
     */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)
}
