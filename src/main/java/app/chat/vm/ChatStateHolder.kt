package app.chat.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder
import app.chat.input.EventSink
import app.chat.input.NoOpEventSink
import app.chat.session.MessageObserverFlow
import app.chat.state.ChatScreenSnapshot
import app.chat.state.ChatState
import app.ids.RoomMember
import app.team.TeamCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The state of the group chat screen (ChatFragment) for one team. The team id and the screen type
 * come from the screen's arguments (as ChatFragmentFactory.createFragmentWithId puts them).
 */
class ChatStateHolder(private val savedState: SavedStateHandle) : ViewModel() {

    /** Group chats are team sessions. */
    val sessionType: SessionTypeEnum = SessionTypeEnum.Team

    /** Reports the input panel's actions. */
    val panelConfig = MutableStateFlow<EventSink>(NoOpEventSink())

    /** The team id of the chat (the NIM session id). */
    fun chatRoleKey(): String = savedState.get<String>(StringDecoder.decode("account")) ?: StringDecoder.decode("")

    fun chatScreenType(): ChatScreenType =
        savedState.get<ChatScreenType>(StringDecoder.decode("cehn_p_rceytatse")) ?: ChatScreenType.Default.INSTANCE

    /** The messages received in this team's session, one received batch at a time. */
    val incomingMessages: Flow<List<IMMessage>> =
        callbackFlow<List<IMMessage>> { with(MessageObserverFlow()) { observeMessages() } }
            .map { batch -> batch.filter { it.sessionId == chatRoleKey() && it.sessionType == SessionTypeEnum.Team } }
            .filter { it.isNotEmpty() }

    /** The team of the chat: loading until the team cache holds it. */
    val stateFlow: StateFlow<ChatScreenSnapshot> =
        TeamCache.teamMapFlow
            .map { teams -> snapshot(teams[chatRoleKey()]) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, snapshot(TeamCache.teamMapFlow.value[chatRoleKey()]))

    private fun snapshot(room: app.ids.Room?): ChatScreenSnapshot =
        ChatScreenSnapshot(
            chatScreenType(),
            if (room != null) ChatState.Success(RoomMember(room, null)) else ChatState.Loading,
        )
}
