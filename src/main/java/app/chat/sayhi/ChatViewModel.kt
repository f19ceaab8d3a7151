package app.chat.sayhi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder
import app.chat.input.EventSink
import app.chat.input.NoOpEventSink
import app.gift4.PurchaseRecord
import app.quota.LabeledKind
import app.quota.Quota
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The state of the chat page (ChatFragment2: title bar, intimacy banner, say-hi) for one peer. The
 * peer's account and the screen type come from the page's arguments (as ChatFragmentFactory and
 * ChatActivity put them). The loads run in [viewModelScope] and publish into the flows below:
 * the peer's user info ([refreshUserInfo], DataStateUpdater), the relation with the peer
 * (AccountFlowUpdater), the message quota ([fetchUserConfig], ProgressCollector) and the peer's
 * experience-call setting ([updateUserSetting], MuteSettingSync).
 */
class ChatViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    /** Where the page is shown (a full screen or the live room's dialog). */
    val screenType: ChatScreenType
        get() = savedState.get<ChatScreenType>(StringDecoder.decode("cehn_p_rceytatse")) ?: ChatScreenType.Default.INSTANCE

    /** The same as [screenType]. */
    val type: ChatScreenType
        get() = screenType

    /** The peer's account; null when the page was opened without one. */
    val targetToChat: String?
        get() = savedState.get<String>(StringDecoder.decode("account"))

    /** The peer's account, as the loads read it. */
    val userId: String?
        get() = targetToChat

    /** Reports the page's actions; [EventSink.start] reports the page shown. */
    @JvmField
    val eventSink = MutableStateFlow<EventSink>(NoOpEventSink())

    /** The peer's user info, set by [refreshUserInfo]. */
    @JvmField
    val mutableUserInfoFlow = MutableStateFlow<UserInfo?>(null)
    val userInfoFlow: StateFlow<UserInfo?> = mutableUserInfoFlow

    /** The relation with the peer, as the relation service returned it. */
    @JvmField
    val accountFlow = MutableStateFlow<Any?>(null)

    /** The intimacy levels the title's banner shows. */
    val intimacyFlow = MutableStateFlow<List<LabeledKind>>(emptyList())

    /** [intimacyFlow] under the name the title updater reads it by. */
    val banners: MutableStateFlow<List<LabeledKind>>
        get() = intimacyFlow

    /** The intimacy purchase with the peer; null shows the default title. */
    val avatarFlow = MutableStateFlow<PurchaseRecord?>(null)

    /** One-off events of the say-hi flow. */
    @JvmField
    val mutableSayHiEvent = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** Whether the peer offers the experience call. */
    @JvmField
    val experienceCallFlag = Flag()

    /** The messages left in the quota, and the whole quota. */
    @JvmField
    val quotaCount = MutableStateFlow(0)

    @JvmField
    val quotaState = MutableStateFlow<Quota?>(null)

    /** True while the peer's seat is locked; account data is then not refreshed. */
    var seatLocked: Boolean = false

    /** Whether the say-hi greeting to this peer has been sent (GameLobbyList marks it; nothing reads it yet). */
    var sayHiSent: Boolean = false

    /** A Boolean state the loads set with [update]. */
    class Flag {
        val state = MutableStateFlow(false)

        fun update(value: Boolean) {
            state.value = value
        }
    }

    /** True for the app's own accounts (official users), whose data is not refreshed. */
    fun isSpecialUser(): Boolean = mutableUserInfoFlow.value?.isOfficialUser == true

    fun isSeatLocked(): Boolean = seatLocked

    /** Loads the peer's user info again. */
    fun refreshUserInfo() {
        launchBlock(DataStateUpdater(this, null))
    }

    /** Loads the message quota. */
    fun fetchUserConfig() {
        launchBlock(ProgressCollector(this, null))
    }

    /** Loads the peer's call setting; [force] is what the heartbeat passes (always a reload). */
    fun updateUserSetting(force: Boolean) {
        val peer = userId ?: return
        launchBlock(MuteSettingSync(this, peer, null))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchBlock(block: Any) {
        viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }
}
