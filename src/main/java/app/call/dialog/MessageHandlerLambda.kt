/*
 * Adds each incoming call-invite attachment to the fragment's chat as a received, non-manual
 * message keyed by the IM message's uuid.
 */
package app.call.dialog

import app.chat.attachment.CallInviteAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageHandlerLambda(
    callStatusFragment: CallStatusFragment
) : (CallInviteAttachment, IMMessage) -> Unit {
    /**
     * This assignment compiles only because CallStatusFragment is a subtype of CallChatFragment.
     */
    val this_CallChatFragment: CallChatFragment = callStatusFragment

    override fun invoke(attachment: CallInviteAttachment, message: IMMessage) {
        this_CallChatFragment.addMessage(
            custom = attachment,
            msgUuid = message.uuid,
            isManual = false,
            fromSend = false,
        )
    }

}
