/*
 * Wraps a ScreenState as the topic of a chat list entry with item type 9.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.model8.ScreenState;

public final class TopicItem implements ChatMessage {
    public final ScreenState topic;

    public TopicItem(ScreenState screenState) {
        this.topic = screenState;
    }

    @Override
    public final int getItemType() {
        return 9;
    }
}
