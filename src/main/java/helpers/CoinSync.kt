package helpers

import app.core4.Logger
import app.user3.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Brings the user's coin balance up to date (it comes with the user's data) in the given scope. */
object CoinSync {
    private var job: Job? = null

    @Synchronized
    fun refresh(scope: CoroutineScope) {
        job?.cancel()
        job = scope.launch {
            try {
                UserManager.fetchUser()
            } catch (e: Exception) {
                Logger.e("CoinSync", e.toString())
            }
        }
    }
}
