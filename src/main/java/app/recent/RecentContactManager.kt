package app.recent

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * The recent-contact list this device keeps: the SDK's deletion observer (RecentContactObserver2)
 * removes from it, [deleteSession] drops a session from it, and [loadRecentContacts] hands it, newest
 * first, to [RecentUnreadManager], whose state the chat lists and the unread badge collect.
 */
object RecentContactManager {

    /** The kept recent contacts. */
    @JvmField
    val recentContacts = ArrayList<RecentContact>()

    /** Newest first (by the last message's time). */
    @JvmField
    val sortedContacts: Comparator<RecentContact> = Comparator { a, b -> b.time.compareTo(a.time) }

    /** Removes [contact]'s session (same contact id and session type) from [list]. */
    @JvmStatic
    fun removeContact(list: ArrayList<RecentContact>, contact: RecentContact) {
        list.removeAll { it.contactId == contact.contactId && it.sessionType == contact.sessionType }
    }

    /** Sorts the kept list and publishes it to [RecentUnreadManager]. */
    @JvmStatic
    suspend fun loadRecentContacts() {
        val snapshot = synchronized(recentContacts) {
            recentContacts.sortWith(sortedContacts)
            ArrayList(recentContacts)
        }
        RecentUnreadManager.unreadChannel.update(snapshot)
    }

    /** Drops the [type] session with [id] from the kept list and publishes the rest. */
    @JvmStatic
    fun deleteSession(type: SessionTypeEnum, id: String) {
        val snapshot = synchronized(recentContacts) {
            recentContacts.removeAll { it.contactId == id && it.sessionType == type }
            ArrayList(recentContacts)
        }
        RecentUnreadManager.unreadChannel.update(snapshot)
    }
}
