/*
 * Chat list entry that wraps one message attachment and maps its concrete type to a view type
 * code.
 */
package chat.item;

import adapter.ChatMessage;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.chat.attachment.CallInviteAttachment;
import app.chat.attachment.DeeplinkAttachment;
import app.chat.attachment.GiftMsgAttachment;

public final class AttachmentItem implements ChatMessage {
    public final MsgAttachment attachment;

    @Override
    public final int getItemType() {
        MsgAttachment msgAttachment = this.attachment;
        if (msgAttachment instanceof CallInviteAttachment) {
            // Call invites with action 11 get code 3 and all other call invites get 1; gifts get
            // 2, deeplinks 4, and anything else, including a null attachment, gets 0.
            return ((CallInviteAttachment) msgAttachment).getAction() == 11 ? 3 : 1;
        }
        if (msgAttachment instanceof GiftMsgAttachment) {
            return 2;
        }
        return msgAttachment instanceof DeeplinkAttachment ? 4 : 0;
    }

    public AttachmentItem(MsgAttachment msgAttachment) {
        this.attachment = msgAttachment;
    }
}
