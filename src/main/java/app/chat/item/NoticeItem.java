/*
 * Chat entry of type 34 that adds nothing to BaseItem's title, subtitle and user state.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class NoticeItem extends BaseItem implements ChatMessage {
    @Override
    public final int getItemType() {
        return 34;
    }

    public NoticeItem(String str, String str2, ChatUserState chatUserState) {
        super(str, str2, chatUserState);
    }
}
