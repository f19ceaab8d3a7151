package runtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Where the screens' work runs: a view model's requests run in its own scope, so they stop when
 * the view model is cleared.
 */
object AppRuntime {
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Returns once the app is set up (its application object is there). */
    suspend fun awaitReady() {
        while (app.context5.AppContextHolder2.application == null) {
            kotlinx.coroutines.delay(50L)
        }
    }

    /** True while the user is in a call. */
    fun isCalling(): Boolean = navigation.CallStatus.get().isInCall()

    /** True while a live room keeps running (also in the background). */
    fun isLiving(): Boolean = live.BackgroundLive.active
}
