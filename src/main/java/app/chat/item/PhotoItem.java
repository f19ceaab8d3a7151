/*
 * Wraps a Profile2 as the photo of a chat list entry with item type 11.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.model8.Profile2;

public final class PhotoItem implements ChatMessage {
    public final Profile2 photo;

    public PhotoItem(Profile2 profile2) {
        this.photo = profile2;
    }

    @Override
    public final int getItemType() {
        return 11;
    }
}
