package app.chat.callbacks

import app.chat.attachment.UserInfoAttachment

/** Passes the attachment's user id to the owner's uid callback, if one is set. */
class ContentCallbackLambda(
    private val owner: CallStatus,
    private val source: UserInfoAttachment,
) : () -> Unit {

    override fun invoke() {
        // Read when invoked, not when built; if unset, nothing is called.
        val fn = owner.uidCallback
        fn?.invoke(source.userId)
    }
}
