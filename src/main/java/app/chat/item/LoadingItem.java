/*
 * Chat entry with no data that only reports item type 33.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class LoadingItem implements ChatMessage {
    @Override
    public final int getItemType() {
        return 33;
    }
}
