/*
 * Chat entry of type 2 that adds a GiftMsgAttachment payload to BaseItem's title, subtitle and
 * user state.
 */
package app.chat.item;

import StringDecoder.StringDecoder;

import adapter.ChatMessage;

import app.chat.attachment.GiftMsgAttachment;

public final class ReplyItem extends BaseItem implements ChatMessage {
    public final String emptyText;
    public final GiftMsgAttachment payload;

    public ReplyItem(String str, String str2, ChatUserState chatUserState, GiftMsgAttachment giftMsgAttachment) {
        super(str, str2, chatUserState);
        this.payload = giftMsgAttachment;
        // emptyText takes no argument; every instance gets the string decoded from an empty
        // literal.
        this.emptyText = StringDecoder.decode("");
    }

    @Override
    public final int getItemType() {
        return 2;
    }
}
