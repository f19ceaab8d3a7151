package app.ticket.observer

import androidx.lifecycle.ViewModel
import app.lifecycle6.LifecycleDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The room sheet's shared view model (RoomBottomSheet's; its detail and member pages get it too):
 * the scope their room requests run in (viewModelScope) and the sheet's page [state], which the
 * member page collects while its view exists. Nothing in the tree sets the state yet, so it stays
 * null.
 */
class CacheIndex : ViewModel() {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The room's state changes as events for the sheet itself (RoomBottomSheet observes them); nothing in the tree dispatches one yet. */
    val stateEvents = LifecycleDispatcher<Any?>()
}
