/*
 * Wraps a JumpInfo as the gift of a chat list entry with item type 45.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.JumpInfo;

public final class GiftItem implements ChatMessage {
    public final JumpInfo gift;

    public GiftItem(JumpInfo jumpInfo) {
        this.gift = jumpInfo;
    }

    @Override
    public final int getItemType() {
        return 45;
    }
}
