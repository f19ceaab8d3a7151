/*
 * Wraps a LiveMicState as the header of a chat list entry with item type 14.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.LiveMicState;

public final class HeaderItem implements ChatMessage {
    public final LiveMicState header;

    public HeaderItem(LiveMicState liveMicState) {
        this.header = liveMicState;
    }

    @Override
    public final int getItemType() {
        return 14;
    }
}
