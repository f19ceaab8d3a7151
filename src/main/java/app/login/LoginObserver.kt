package app.login

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the IM login of this run has succeeded; LoginManager reports it once the account is stored. */
object LoginObserver {

    private val state = MutableStateFlow(false)

    /** True from the first successful IM login on. */
    val loggedIn: StateFlow<Boolean> = state

    @JvmStatic
    fun onLoggedIn() {
        state.value = true
    }
}
