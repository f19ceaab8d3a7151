package app.chat.callbacks

import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo

/** Passes the user's uid to the owner's uid callback, if one is set. */
class UidCallbackLambda(
    private val owner: CallStatus,
    private val userInfo: NimChatUserInfo?,
) : () -> Unit {

    override fun invoke() {
        // A null userInfo passes a null uid; with no callback nothing happens.
        owner.uidCallback?.invoke(userInfo?.uid)
    }
}
