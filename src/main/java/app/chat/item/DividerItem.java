/*
 * Chat entry with no data that only reports item type 35.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class DividerItem implements ChatMessage {
    @Override
    public final int getItemType() {
        return 35;
    }
}
