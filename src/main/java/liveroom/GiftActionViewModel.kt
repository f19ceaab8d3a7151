package liveroom

import actionstate.HidePanelIntent
import actionstate.PanelIntent
import actionstate.SelectGiftIntent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The state of the gift-action panel: its room, the room's message (nothing in the tree sets one,
 * so it stays null) and the gift last picked for an action.
 */
data class GiftActionState(
    val roomInfo: LiveRoomInfo? = null,
    val roomMessage: String? = null,
    val selected: SelectGiftIntent? = null,
)

/**
 * The gift-action panel's view model (zentaria.LiveRoomPanel): [dispatch] folds each intent into
 * [uiState]; a gift picked for the current room is kept and reported on [effects], which closes
 * the panel.
 */
class GiftActionViewModel : ViewModel() {
    private val state = MutableStateFlow(GiftActionState())
    val uiState: StateFlow<GiftActionState> = state.asStateFlow()

    private val effectFlow = MutableSharedFlow<SelectGiftIntent>(extraBufferCapacity = 1)
    val effects: Flow<SelectGiftIntent> = effectFlow.asSharedFlow()

    fun dispatch(intent: PanelIntent) {
        when (intent) {
            is PanelIntent.UpdateRoom -> state.value = state.value.copy(roomInfo = intent.roomInfo, selected = null)
            HidePanelIntent -> state.value = state.value.copy(selected = null)
            is SelectGiftIntent -> {
                val roomId = state.value.roomInfo?.roomId
                // A pick made for another room is dropped.
                if (roomId == null || roomId == intent.roomId) {
                    state.value = state.value.copy(selected = intent)
                    viewModelScope.launch { effectFlow.emit(intent) }
                }
            }
        }
    }
}
