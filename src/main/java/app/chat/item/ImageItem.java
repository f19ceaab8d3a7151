/*
 * Chat entry of type 4 that keeps a ChatUserState in its image field.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class ImageItem implements ChatMessage {
    public final ChatUserState image;

    public ImageItem(ChatUserState chatUserState) {
        this.image = chatUserState;
    }

    @Override
    public final int getItemType() {
        return 4;
    }
}
