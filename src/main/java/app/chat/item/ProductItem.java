/*
 * Wraps an OwnerNickAttachment as the product of a chat list entry with item type 43.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.chat.attachment.OwnerNickAttachment;

public final class ProductItem implements ChatMessage {
    public final OwnerNickAttachment product;

    public ProductItem(OwnerNickAttachment ownerNickAttachment) {
        this.product = ownerNickAttachment;
    }

    @Override
    public final int getItemType() {
        return 43;
    }
}
