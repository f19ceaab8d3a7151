/*
 * Wraps a GiftAttachment as the profile of a chat list entry with item type 44.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.chat.attachment.GiftAttachment;

public final class ProfileItem implements ChatMessage {
    public final GiftAttachment profile;

    public ProfileItem(GiftAttachment giftAttachment) {
        this.profile = giftAttachment;
    }

    @Override
    public final int getItemType() {
        return 44;
    }
}
