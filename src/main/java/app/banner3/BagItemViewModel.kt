package app.banner3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SavedStateDelegate as SavedStateProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Bag item ViewModel.
 *
 * Holds the bag state and the live ID kept in the SavedStateHandle.
 *
 * @param savedStateHandle SavedStateHandle containing liveId
 */
class BagItemViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Live room ID from SavedStateHandle */
    val liveId: String by SavedStateProperty(
        savedStateHandle,
        StringDecoder.StringDecoder.decode("live_id"),
        StringDecoder.StringDecoder.decode("")
    )

    /**
     * The state stays Loading until the loader publishes another state.
     */
    @JvmField val mutableState = MutableStateFlow<BagState>(
        BagState.Loading
    )

    /** Current bag state flow */
    val state: StateFlow<BagState> =
        mutableState.asStateFlow()

    /**
     * This flow uses default settings and has no replay, so events emitted while nothing collects
     * are not delivered later.
     */
    @JvmField val mutableEvents = MutableSharedFlow<TimerEvent>()

    /** Bag events flow */
    val events: SharedFlow<TimerEvent> =
        mutableEvents.asSharedFlow()

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var stateJob: Job? = null

    init {
        loadJobAndState()
    }

    private fun loadJobAndState() {
        // The previous job is cancelled first, so only one loader writes the state at a time.
        stateJob?.cancel()

        stateJob = viewModelScope
            .launch(block = ListLoader(this@BagItemViewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Gets the ID of the currently worn item.
     *
     * @return The item ID if wearing, null otherwise
     */
    fun getWornItemId(): String? {
        // This is null when the state is not Loaded or no item is worn. If several items are worn,
        // the first one wins.
        val itemId = (state.value as? BagState.Loaded)?.items?.firstOrNull {
            it.isNowWearing()
        }?.itemId
        return itemId
    }
}
