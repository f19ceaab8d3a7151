package im

import StringDecoder.StringDecoder
import app.chat.attachment.CallInviteAttachment
import app.chat.session.SendCallback
import app.user3.UserManager
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import java.net.URLEncoder

/** Sends the call chat's text messages: a call invite attachment from the signed-in user to the call's peer. */
object MessageSender {

    /**
     * Sends [text] with [action] to [targetUid] in the call room [roomId]; [onSent] gets the
     * attachment and the message once the send succeeds. Nothing is sent without a target.
     */
    @JvmStatic
    fun sendText(
        action: Int,
        targetUid: String?,
        roomId: String?,
        text: String,
        extraInfo: CallExtraInfo?,
        time: Long?,
        onSent: (CallInviteAttachment, IMMessage) -> Unit,
    ) {
        if (targetUid.isNullOrEmpty()) return
        val properties = UserManager.getCurrentUser()
        val invite = CallInviteAttachment()
        invite.populate(
            action,
            text,
            CallUser(
                properties?.uid,
                properties?.nickName,
                URLEncoder.encode(
                    properties?.avatarUrl ?: StringDecoder.decode(""),
                    StringDecoder.decode("U-F8T"),
                ),
                0,
                properties?.gender,
                properties?.age ?: 0,
                properties?.addressNew,
            ),
            RoomInfo(roomId),
            extraInfo,
        )
        invite.setTime(time)
        val message = MessageBuilder.createCustomMessage(targetUid, SessionTypeEnum.P2P, text, invite)
        app.chat.session.MessageSender.sendMessage(message, false, false, object : SendCallback {
            override fun onFailed(i: Int) {
                // sendMessage has already shown the failure toast; a failed text is not added to the chat.
            }

            override fun onSuccess(iMMessage: IMMessage) {
                onSent(invite, iMMessage)
            }
        })
    }
}
