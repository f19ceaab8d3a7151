/*
 * Wraps a UserInfo3 as the contact of a chat list entry with item type 30.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.UserInfo3;

public final class ContactItem implements ChatMessage {
    public final UserInfo3 contact;

    public ContactItem(UserInfo3 userInfo3) {
        this.contact = userInfo3;
    }

    @Override
    public final int getItemType() {
        return 30;
    }
}
