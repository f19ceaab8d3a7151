package app.recent

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the current recent-contact list (fed by RecentListObserver) and the unread total the chat
 * tab shows.
 */
object RecentUnreadManager {

    private val recentState = MutableStateFlow<List<RecentContact>>(emptyList())
    private val totalUnread = MutableStateFlow(0)

    /** The latest recent-contact list, as the contact and session lists collect it. */
    @JvmField
    val recentFlow: StateFlow<List<RecentContact>> = recentState.asStateFlow()

    /** The unread total over every recent contact. */
    @JvmField
    val totalUnreadState: StateFlow<Int> = totalUnread.asStateFlow()

    /** Where the SDK's recent-contact observer hands each new list. */
    @JvmField
    val unreadChannel = UnreadChannel()

    @JvmStatic
    fun getInstance(): RecentUnreadManager = this

    class UnreadChannel {
        fun update(contacts: List<RecentContact>?) {
            val list = contacts ?: emptyList()
            recentState.value = list
            totalUnread.value = list.sumOf { it.unreadCount.coerceAtLeast(0) }
        }
    }

    /**
     * Unread messages of the one-to-one sessions among [contacts] (the current list when null);
     * [sessionType] narrows the count to that type when given.
     */
    @JvmStatic
    suspend fun countP2pUnread(
        manager: RecentUnreadManager,
        contacts: List<RecentContact>?,
        sessionType: SessionTypeEnum?,
    ): Int {
        val type = sessionType ?: SessionTypeEnum.P2P
        return (contacts ?: manager.recentFlow.value)
            .filter { it.sessionType == type }
            .sumOf { it.unreadCount.coerceAtLeast(0) }
    }

    /**
     * Splits [contacts] (the current list when null) into one-to-one and team sessions and
     * publishes them again with their unread total.
     */
    @JvmStatic
    suspend fun classifyRecents(manager: RecentUnreadManager, contacts: List<RecentContact>?): Map<SessionTypeEnum, List<RecentContact>> {
        val list = contacts ?: manager.recentFlow.value
        val classified = list.groupBy { it.sessionType ?: SessionTypeEnum.None }
        manager.unreadChannel.update(list)
        return classified
    }
}
