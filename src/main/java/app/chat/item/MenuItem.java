/*
 * Wraps a GiftWinMessage as the menu of a chat list entry with item type 8.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.chat.attachment.GiftWinMessage;

public final class MenuItem implements ChatMessage {
    public final GiftWinMessage menu;

    public MenuItem(GiftWinMessage giftWinMessage) {
        this.menu = giftWinMessage;
    }

    @Override
    public final int getItemType() {
        return 8;
    }
}
