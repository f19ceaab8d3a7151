/*
 * Wraps a RoomTimeRange as the recommendation of a chat list entry with item type 41.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.RoomTimeRange;

public final class RecommendItem implements ChatMessage {
    public final RoomTimeRange recommendation;

    public RecommendItem(RoomTimeRange roomTimeRange) {
        this.recommendation = roomTimeRange;
    }

    @Override
    public final int getItemType() {
        return 41;
    }
}
