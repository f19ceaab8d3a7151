/*
 * Wraps a RankPopup as a chat list entry whose item type is the fixed value 38.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.RankPopup;

public final class AlbumItem implements ChatMessage {
    public final RankPopup album;

    public AlbumItem(RankPopup rankPopup) {
        this.album = rankPopup;
    }

    @Override
    public final int getItemType() {
        return 38;
    }
}
