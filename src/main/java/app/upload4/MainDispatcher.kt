package app.upload4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The main-thread scope that config work launches its fire-and-forget jobs in; it lives as long
 * as the process.
 */
object MainDispatcher {

    private val scope: CoroutineScope by lazy { MainScope() }

    @JvmStatic
    fun getDispatcher(): CoroutineScope = scope
}
