package app.upload4

import androidx.lifecycle.ViewModel
import app.core3.Failure
import app.core3.Success
import app.util8.AppUtils
import app.ids.Member
import app.ids.MuteState
import app.ids.RoomMember
import app.ids.Ticks
import app.rpc.UserHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the group chat settings screen: the group with the current user's membership,
 * the member list (filled by [StateSyncer]) and one-off UI events of the quit and pin actions.
 */
class EvaluationCallInfo : ViewModel() {

    /** The group and the current user's member record; null until known. */
    val roomMemberFlow = MutableStateFlow<RoomMember?>(null)

    /** The group's members; [StateSyncer] replaces the list on each fetch. */
    val membersFlow = MutableStateFlow<List<Member>>(emptyList())

    private val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 8)

    val roomFlow: StateFlow<RoomMember?> get() = roomMemberFlow

    /** The same state as [roomFlow], under the name the click handlers read it by. */
    val groupInfo: StateFlow<RoomMember?> get() = roomMemberFlow

    val memberFlow: StateFlow<List<Member>> get() = membersFlow

    val eventFlow: SharedFlow<UiEvent> get() = events

    /** The running member load, so the screen starts a new one only when none is active. */
    var loadJob: Job? = null

    fun currentGroupId(): Long? = roomMemberFlow.value?.room?.id

    /** The group id as the notification handlers key it; empty while the group is unknown. */
    fun getTeamId(): String = currentGroupId()?.toString() ?: ""

    /**
     * Leaves the group (the current one unless [groupId] is given); [UiEvent.Left] on success,
     * [UiEvent.Failed] otherwise. GUESS: the group call sent with the group id alone whose reply
     * carries nothing (the other id-only call is the query GroupChatOpener opens the chat after).
     */
    suspend fun quitGroup(groupId: Long? = currentGroupId()) {
        val id = groupId ?: return
        events.emit(UiEvent.Loading)
        val result = UserHolder.user.loadTracks(Ticks(id))
        events.emit(UiEvent.Hidden)
        AppUtils.reportNetError(result)
        if (result is Success<*>) {
            events.emit(UiEvent.Left(id))
        } else if (result is Failure<*>) {
            events.emit(UiEvent.Failed)
        }
    }

    /**
     * Sets the group's pinned (mute) flag, shown by the owner's mute toggle: the group mute call
     * with no member ids (the whole group). The state is updated only when the call succeeds.
     */
    suspend fun updatePinned(enabled: Boolean) {
        val state = roomMemberFlow.value ?: return
        val room = state.room ?: return
        events.emit(UiEvent.Loading)
        val result = UserHolder.user.loadPlaylist(MuteState(room.id, emptyList(), enabled))
        events.emit(UiEvent.Hidden)
        AppUtils.reportNetError(result)
        if (result is Success<*>) {
            roomMemberFlow.value = state.copy(room = room.copy(pinned = enabled))
            events.emit(UiEvent.Toggled(enabled))
        } else if (result is Failure<*>) {
            events.emit(UiEvent.Failed)
        }
    }

    sealed class UiEvent {
        object Loading : UiEvent()
        object Hidden : UiEvent()
        object Failed : UiEvent()
        data class Left(val id: Long) : UiEvent()
        data class Toggled(val enabled: Boolean) : UiEvent()
    }
}
