package action

import androidx.fragment.app.Fragment
import chatmodel.ChatMessage

/**
 * A screen's action on a tapped chat list item, by [kind] (LiveRoomChatFragment sets kind 5 as its
 * list's item action). The tree gives no body for a kind, so a tap does nothing beyond what the row
 * itself shows.
 */
class FragmentAction(val fragment: Fragment, val kind: Int) : (ChatMessage) -> Unit {
    override fun invoke(message: ChatMessage) {
    }
}
