/*
 * Wraps an ItemInfo as the giftBadge of a chat list entry with item type 40.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.ItemInfo;

public final class GiftBadgeItem implements ChatMessage {
    public final ItemInfo giftBadge;

    public GiftBadgeItem(ItemInfo itemInfo) {
        this.giftBadge = itemInfo;
    }

    @Override
    public final int getItemType() {
        return 40;
    }
}
