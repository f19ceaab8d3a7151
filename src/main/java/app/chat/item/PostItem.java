/*
 * Wraps a ScreenState as the post of a chat list entry with item type 37.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.model8.ScreenState;

public final class PostItem implements ChatMessage {
    public final ScreenState post;

    public PostItem(ScreenState screenState) {
        this.post = screenState;
    }

    @Override
    public final int getItemType() {
        return 37;
    }
}
