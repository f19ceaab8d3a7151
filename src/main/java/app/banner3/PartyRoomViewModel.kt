package app.banner3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.GameListLiveData
import app.games.GameListState
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The party room screen's shared view model (fetched from the room activity): the scope the room
 * header's and anchor card's uploads run in, the mode the room's profile was loaded for
 * ([modeType]) and how many entries the profile editor has selected ([selectedCount]).
 */
class PartyRoomViewModel : ViewModel() {

    /** The room mode of the loaded profile. */
    val modeType: MutableLiveData<Int> = MutableLiveData()

    /** The room's party profile as last loaded. */
    val requestState: GameListLiveData<PartyProfileInfo> = GameListLiveData()

    /** The number of entries selected in the profile editor. */
    val selectedCount: MutableLiveData<Int> = MutableLiveData(0)

    /** The party game editor's list (GameListPanel draws it): the announcement and the game picked. */
    val uiState: MutableStateFlow<GameListState> = MutableStateFlow(GameListState())

    /** The editor's draft that the submit button sends (SubmitClickListener reads it as a field). */
    @JvmField
    val roomIdText: MutableStateFlow<PartyRoomDraft> = MutableStateFlow(PartyRoomDraft())

    /** The announcement typed in the editor's footer input. */
    fun updateAnnouncement(text: String) {
        roomIdText.value = roomIdText.value.copy(content = text)
        uiState.value = uiState.value.copy(title = text)
    }

    /** The game picked in the editor; the screen's background follows it. */
    fun updateSelectedGame(game: GameInfo) {
        roomIdText.value = roomIdText.value.copy(gameInfo = game)
        uiState.value = uiState.value.copy(headerGame = game)
    }
}
