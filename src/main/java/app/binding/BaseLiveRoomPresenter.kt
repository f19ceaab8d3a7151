package app.binding

import StringDecoder.StringDecoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift4.BondType
import app.state4.RelationshipType
import app.state4.UiEvent
import com.prirerex.lite.vibe.app.data.model.relation.BindInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * State of the relationship invite dialog: the invited user ([targetId]), where the dialog was
 * opened from ([sourceId]) and the type it opens on, all from the arguments InviteDialogFragment's
 * launcher writes; the bind info [BindInfoLoadJob] loads for the invited user; the type picked in
 * the selector ([selection]); and the dialog's events (Dismiss when the bind info can't be loaded).
 */
class BaseLiveRoomPresenter(savedStateHandle: SavedStateHandle) : ViewModel() {

    val targetId: String? = savedStateHandle.get<String>(StringDecoder.decode("udi"))

    val sourceId: String? = savedStateHandle.get<String>(StringDecoder.decode("frmo"))

    /** The type chosen in the selector; starts on the launcher's type, Couple for an unknown one. */
    val selection = MutableStateFlow(
        RelationshipType.entries.firstOrNull { it.code == savedStateHandle.get<Int>(StringDecoder.decode("tyep")) }
            ?: RelationshipType.Couple
    )

    @JvmField
    val bindInfo = MutableStateFlow<BindInfo?>(null)

    @JvmField
    val events = MutableSharedFlow<UiEvent>()

    val uiState: SharedFlow<UiEvent> get() = events

    init {
        // Without a numeric target there is nothing to load.
        targetId?.toLongOrNull()?.let { uid ->
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = BindInfoLoadJob(uid, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    companion object {
        /** The bind info's relation configs name the types as [BondType]. */
        @JvmStatic
        fun relationTypeOf(type: RelationshipType): BondType = when (type) {
            RelationshipType.Couple -> BondType.COUPLE
            RelationshipType.Bestie -> BondType.BESTIE
            RelationshipType.Soulmate -> BondType.SOULMATE
        }
    }
}
