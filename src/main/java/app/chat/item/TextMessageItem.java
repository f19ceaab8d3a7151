/*
 * Chat entry of type 3 that adds a content string to the title, subtitle and user state kept by
 * BaseItem.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class TextMessageItem extends BaseItem implements ChatMessage {
    public final String content;

    public TextMessageItem(String str, String str2, ChatUserState chatUserState, String str3) {
        super(str, str2, chatUserState);
        this.content = str3;
    }

    @Override
    public final int getItemType() {
        return 3;
    }
}
