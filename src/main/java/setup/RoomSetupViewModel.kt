package setup

import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.live.room4.RoomModeOption
import app.live.room4.RoomModeState
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The choices of the room setup screen (app.live.room4.LiveRoomFragment, shared through the host
 * activity): the room's name, the mode list and the mode picked, the game or theme, the seat
 * option, the hour and the ticket. The screen reads them when it submits the room.
 */
class RoomSetupViewModel : ViewModel() {

    /** The room's name typed for a party room (required there). */
    val roomName = MutableStateFlow("")

    /** The modes offered; null until [loadModes] published them. */
    val modeList = GameListLiveData<RoomModeList>()

    /** The failure of the last [loadModes]. */
    val loadError = GameListLiveData<Throwable>()

    /** The mode the screen shows (title, cover, tag and game list follow it). */
    val currentMode = MutableStateFlow<RoomModeOption?>(null)

    /** The live type and mode type the room opens with. */
    val modeState = MutableStateFlow<RoomModeState?>(null)

    /** The game picked as the theme of a game room. */
    val selectedGame = MutableStateFlow<GameInfo?>(null)

    /** The game picked for a chat-mode party room. */
    val chatGame = MutableStateFlow<GameInfo?>(null)

    /** The seat option of a normal room. */
    val seatOption = MutableStateFlow<SeatOption?>(null)

    /** The hour slot of a party room. */
    val hourId = MutableStateFlow(0)

    /** Whether the room opens with [ticket]. */
    val useTicket = MutableStateFlow(false)

    /** The ticket the user holds, if any. */
    val ticket = MutableStateFlow<TicketInfo?>(null)

    /**
     * Publishes the modes offered (the preset options: normal, game, chat and video party) and,
     * when none is picked yet, picks the first one; a failure goes to [loadError].
     */
    fun loadModes() {
        try {
            val modes = listOf(
                RoomModeOption.DEFAULT.value,
                RoomModeOption.EMPTY.value,
                RoomModeOption.CHAT.value,
                RoomModeOption.VIDEO.value,
            )
            modeList.update(RoomModeList(modes))
            if (currentMode.value == null) {
                selectMode(modes.first())
            }
        } catch (e: Exception) {
            loadError.update(e)
        }
    }

    /** Makes option the current mode and the mode the room opens with. */
    fun selectMode(option: RoomModeOption) {
        currentMode.value = option
        modeState.value = RoomModeState(option.modeType(), option.mode)
    }
}
