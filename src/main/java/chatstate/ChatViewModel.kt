package chatstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import app.chat.input.ChatMode as SeatMode
import app.chat.sayhi.ChatPanelMode
import app.chat.sayhi.ChatUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of one private chat screen: the peer (the session id is the peer's account, from the
 * screen's arguments), the peer's user info, whether messages go out free ([uiState]), the
 * intimacy relation, how the peer takes calls, the quick replies and the screen's one-off events.
 * The peer's user info is set by the loads the screen starts ([updateUser]); every other state
 * follows from it.
 */
class ChatViewModel(private val savedState: SavedStateHandle) : ViewModel() {
    private var screenType: ChatScreenType = ChatScreenType.Default.INSTANCE
    private val peerUser = MutableStateFlow<UserInfo?>(null)
    private val state = MutableStateFlow(ChatUiState(false, false, false, ChatPanelMode.Default, 0))

    val uiState: StateFlow<ChatUiState> = state.asStateFlow()

    /** True while the user and the peer hold an intimacy relation. */
    val relationActive = MutableLiveData(false)

    /** The quick reply texts the call guide offers. */
    val quickReplies = MutableStateFlow<List<String>>(emptyList())

    /** The state of the input panel's entrances; null until the screen's config is loaded. */
    val entranceState = MutableStateFlow<Any?>(null)

    /** One-off events of the screen (dialogs, guides). */
    val screenEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** The profile card items of the user, sent in profile card messages. */
    val profileItems = MutableStateFlow<List<ContentData>>(emptyList())

    /** How the peer takes calls. */
    var seatMode: SeatMode = SeatMode.Normal

    /** The peer's account; null when the screen was opened without one. */
    fun sessionId(): String? = savedState.get<String>(StringDecoder.decode("account"))

    fun screenType(): ChatScreenType = screenType

    fun setScreenType(type: ChatScreenType) {
        screenType = type
    }

    /** The peer's user info; the flow the screen casts to set it directly. */
    fun userFlow(): MutableStateFlow<UserInfo?> = peerUser

    fun isReceiveOnly(): Boolean = seatMode == SeatMode.OnlyReceive

    fun isCustomSeat(): Boolean = seatMode == SeatMode.CustomSeat

    /** Sets the peer's user info and the state that follows from it. */
    fun updateUser(user: UserInfo?) {
        peerUser.value = user
        refreshChatState(true)
    }

    /** The user info loaded before, if any, brought into the state again. */
    fun loadInitial() {
        refreshChatState(false)
    }

    /**
     * Works out again whether messages go out free. Free messages left or the server's free chat
     * flag make them free; a relation unlocks the chat; with neither, the limit is the used-up
     * free messages. [force] also re-emits an unchanged state.
     */
    fun refreshChatState(force: Boolean) {
        val user = peerUser.value
        val relation = user?.hasRelation() == true
        val free = user != null && (user.freeImTimes > 0 || user.canFreeChat == true)
        val next = state.value.withFreeIm(
            free,
            relation,
            state.value.unlockedByReply,
            if (free || relation) null else LimitReason.FreeImExhaust,
        )
        if (force || next != state.value) {
            state.value = next
        }
        if (relationActive.value != relation) {
            relationActive.value = relation
        }
    }

    /**
     * A reply-reward message arrived (IncomingMessageObserver): the free-message state is worked out
     * again and re-emitted. Nothing else in the tree gives this call a body.
     */
    fun observeViewModel() = refreshChatState(true)

    /**
     * An online-status card completed (IncomingMessageObserver): the state is re-emitted so the
     * screen's state collectors run again. Nothing else in the tree gives this call a body.
     */
    fun refreshActionLayout() = refreshChatState(true)

    /** Marks the chat unlocked because the peer replied. */
    fun setUnlockedByReply(unlocked: Boolean) {
        state.value = state.value.let { it.withFreeIm(it.freeImAvailable, it.unlockedByRelation, unlocked, it.limitReason) }
    }

    /** The profile card items, the ones loaded so far. */
    suspend fun loadProfileItems(): List<ContentData> = profileItems.value

    /** The text as it may be sent; a blank message fails. */
    suspend fun filterText(content: String?): Result<String> =
        if (content.isNullOrBlank()) Result.failure(IllegalArgumentException()) else Result.success(content)
}
