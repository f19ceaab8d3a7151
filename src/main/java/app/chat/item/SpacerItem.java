/*
 * Chat entry with no data that only reports item type 24.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class SpacerItem implements ChatMessage {
    @Override
    public final int getItemType() {
        return 24;
    }
}
