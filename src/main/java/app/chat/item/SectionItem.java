/*
 * Chat entry with no data that only reports item type 10.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class SectionItem implements ChatMessage {
    @Override
    public final int getItemType() {
        return 10;
    }
}
