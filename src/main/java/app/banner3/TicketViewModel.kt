package app.banner3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.live.model2.GameMode
import app.live.model2.LiveRoomConfig
import app.live.room4.RoomModeOption
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the room-setup compose screen (app.live.room4: RoomModeScreen, the mode and game
 * option rows, the ticket panel), shared through the host activity with LiveRoomFragment: the
 * room being set up, the mode and game option picked, and the ticket choice.
 */
class TicketViewModel : ViewModel() {

    /** The modes the screen lists (the preset options, as RoomSetupViewModel offers them). */
    val modes = MutableStateFlow(
        listOf(
            RoomModeOption.DEFAULT.value,
            RoomModeOption.EMPTY.value,
            RoomModeOption.CHAT.value,
            RoomModeOption.VIDEO.value,
        )
    )

    /** The mode picked on the screen; the first mode until one is picked. */
    val selectedMode = MutableStateFlow<RoomModeOption?>(modes.value.first())

    /** The game option picked (a second tap on it clears it). */
    val selectedGameOption: MutableState<GameMode?> = mutableStateOf(null)

    /** The game options offered for the picked mode. */
    val gameOptions = MutableStateFlow<List<GameMode>>(emptyList())

    /** The room's id; null until the room detail is known (the fragment then uses the user's id). */
    val roomId = MutableStateFlow<String?>(null)

    /** The room's name. */
    val roomName = MutableStateFlow("")

    /** The room's config (its ticket config is shown in the ticket dialog). */
    val roomConfig = MutableStateFlow<LiveRoomConfig?>(null)

    /** The room as last loaded. */
    val roomInfo = GameListLiveData<LiveRoomInfo>()

    /** Whether the room already holds a ticket. */
    var hasTicket = false

    /** The ticket chosen in the ticket dialog and whether the room opens with it. */
    val ticketInfo = MutableStateFlow<TicketInfo?>(null)
    val useTicket = MutableStateFlow(false)

    /** Whether the room is opened by paying (off while a ticket is used). */
    val paymentState = GameListLiveData<Boolean>()

    /** The message of the last failed request. */
    val errorText = ObservableField<String>()

    /** Makes [option] the picked mode. */
    fun selectMode(option: RoomModeOption) {
        selectedMode.value = option
    }
}
