package users

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The two users of a one-to-one chat as its message list shows them: the signed-in user ([self])
 * and the peer ([peer]), each as it changes.
 */
class ChatUsers(
    val self: StateFlow<UserInfo?>,
    val peer: MutableStateFlow<UserInfo>,
) {
    /** The user who sent a message from [account]: the signed-in user or the peer, null when neither. */
    fun userOf(account: String?): UserInfo? {
        if (account == null) return null
        val me = self.value
        if (me != null && me.uid == account) return me
        val other = peer.value
        return if (other.uid == account) other else null
    }
}
