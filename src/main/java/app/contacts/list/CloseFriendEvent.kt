/*
 * Events from the close-friend list. Select and Remove carry the friend they concern, while
 * Dismiss carries nothing.
 */
package app.contacts.list

import com.prirerex.lite.vibe.app.lib_commons.model.user.CloseFriendInfo

/**
 * 亲密好友列表的事件。
 */
sealed interface CloseFriendEvent {
    data class Select(val friend: CloseFriendInfo) : CloseFriendEvent
    data class Remove(val friend: CloseFriendInfo) : CloseFriendEvent
    object Dismiss : CloseFriendEvent
}
