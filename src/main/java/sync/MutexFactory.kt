package sync

import kotlinx.coroutines.sync.Mutex

/** Makes the mutex a flow handler's Suspend mode queues its blocks on: a new, unlocked one each call. */
object MutexFactory {
    @JvmStatic
    fun create(): Mutex = Mutex(false)
}
