package app.upload4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The live tab's admin view model (app.live4.LiveRoomFragment): holds the audit banner's state
 * ([stateFlow], starting at [AuditState.Idle]) and the fetch the tab starts when it becomes
 * visible ([job]).
 */
class PrivateRoomThemeInfo2 : ViewModel() {

    private val state = MutableStateFlow<AuditState>(AuditState.Idle)

    /** The audit banner's current state. */
    val stateFlow: StateFlow<AuditState> = state

    /** The running fetch, so the tab does not start a second one while it runs. */
    var job: Job? = null

    /**
     * Refreshes the audit state. Nothing in the tree serves the admin audit period (no request for
     * it is declared), so the state stays [AuditState.Idle] and the banner hidden.
     */
    suspend fun getRoomTheme() {
    }
}
