/*
 * Chat entry of type 7 that adds an imageUrl string to the title, subtitle and user state kept by
 * BaseItem.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class ImageMessageItem extends BaseItem implements ChatMessage {
    public final String imageUrl;

    public ImageMessageItem(String str, String str2, ChatUserState chatUserState, String str3) {
        super(str, str2, chatUserState);
        this.imageUrl = str3;
    }

    @Override
    public final int getItemType() {
        return 7;
    }
}
