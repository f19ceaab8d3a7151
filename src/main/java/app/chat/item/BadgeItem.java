/*
 * Wraps an OwnerInfoResult as the badge of a chat list entry with the fixed item type 22.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.OwnerInfoResult;

public final class BadgeItem implements ChatMessage {
    public final OwnerInfoResult badge;

    public BadgeItem(OwnerInfoResult ownerInfoResult) {
        this.badge = ownerInfoResult;
    }

    @Override
    public final int getItemType() {
        return 22;
    }
}
