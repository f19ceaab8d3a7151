/*
 * Wraps a Track as the moment of a chat list entry with item type 13.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.model8.Track;

public final class MomentItem implements ChatMessage {
    public final Track moment;

    public MomentItem(Track track) {
        this.moment = track;
    }

    @Override
    public final int getItemType() {
        return 13;
    }
}
