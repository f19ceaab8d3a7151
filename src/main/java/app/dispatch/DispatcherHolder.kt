package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine context that AppUtils.launchWithDefaultScope runs its work in: the
 * default (CPU) dispatcher.
 */
class DispatcherHolder {
    fun newContext(): CoroutineContext = Dispatchers.Default

    companion object {
        @JvmField
        val instance = DispatcherHolder()
    }
}
