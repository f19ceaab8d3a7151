package app.runtime

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app-wide dispatcher for background work: Default until start-up (AppBootstrap) sets it, a
 * later set replaces it for everyone.
 */
object AppEnv {
    @Volatile
    private var current: CoroutineDispatcher = AppDispatchers.Default

    @JvmStatic
    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        current = dispatcher
    }

    @JvmStatic
    fun getDispatcher(): CoroutineDispatcher = current
}
