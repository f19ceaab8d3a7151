package app.upload4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.recent.RecentUnreadManager
import app.session7.AcceptAllFilter
import app.session7.ChatDataSource
import app.session7.SessionSyncImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import im.message.ChatMessage
import im.message.MessageSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import StringDecoder.StringDecoder

/**
 * The chat list pages' shared state: one data source per tab (all, group, pinned, unread), the
 * unread total, and the list actions (delete, report/block, clear).
 */
class ChatListViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    /** Where the removal of a conversation came from. */
    enum class Origin { Swipe, Report, Block }

    /** What the profile menu asked for a user. */
    enum class ProfileAction { Report, Block }

    /** The screen this list belongs to; a missing argument means the default chat screen. */
    val screenType: ChatScreenType =
        savedStateHandle.get<ChatScreenType>(StringDecoder.decode("cehn_p_rceytatse")) ?: ChatScreenType.Default.INSTANCE

    /** The page the tabs' pager shows. */
    val pageIndex = MutableStateFlow(0)

    /** The tab to restore when the menu is shown again. */
    val tabIndex: StateFlow<Int>? = pageIndex.asStateFlow()

    // Rows as RecentContactsCollector builds them: msgType holds the unread count, outgoing the pinned flag.
    val allChats: StateFlow<ChatDataSource> = MutableStateFlow(source(AcceptAllFilter))
    val groupChats: StateFlow<ChatDataSource> = MutableStateFlow(source { it.sender is MessageSender.GuestSender })
    val pinnedChats: StateFlow<ChatDataSource> = MutableStateFlow(source { it.outgoing })
    val unreadChats: StateFlow<ChatDataSource> = MutableStateFlow(source { it.msgType > 0 })

    val unreadTotal: StateFlow<Int> = RecentUnreadManager.totalUnreadState

    /** The unread count the tab's badge shows. */
    val tabUnread = MutableStateFlow(0)

    /** The conversation whose menu the user opened, if any. */
    val editingMessage = MutableStateFlow<ChatMessage?>(null)

    /** The shortest positive reward cooldown among the user rows of all chats. */
    val minRewardDelay: Flow<Long> = MinDelayFlow(this, allChats.value.items)

    private fun source(filter: (ChatMessage) -> Boolean): ChatDataSource =
        SessionSyncImpl(getApplication(), viewModelScope, filter)

    fun defaultDataSource(): ChatDataSource = allChats.value

    /** The source a single-list page shows (ChatListFragment2). */
    val dataSource: ChatDataSource
        get() = defaultDataSource()

    fun updateTab(items: List<ChatMessage>) {
        tabUnread.value = items.sumOf { it.msgType.coerceAtLeast(0) }
    }

    fun openEdit(message: ChatMessage) {
        editingMessage.value = message
    }

    fun deleteConversation(userId: String, origin: Origin, sessionType: SessionTypeEnum) {
        // The SDK stand-in has no recent-contact removal, so the row only leaves the published list.
        val remaining = RecentUnreadManager.recentFlow.value
            .filter { !(it.contactId == userId && it.sessionType == sessionType) }
        RecentUnreadManager.unreadChannel.update(remaining)
    }

    fun handleProfileAction(uid: String, action: ProfileAction, sessionType: SessionTypeEnum) {
        val origin = if (action == ProfileAction.Report) Origin.Report else Origin.Block
        deleteConversation(uid, origin, sessionType)
    }

    fun clearRecent(items: List<ChatMessage>) {
        val ids = items.map { it.userId }.toSet()
        RecentUnreadManager.unreadChannel.update(RecentUnreadManager.recentFlow.value.filter { it.contactId !in ids })
    }
}
