/*
 * Chat entry of type 32 with a mutable position and spanCount, both 0 until set.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class RoomItem implements ChatMessage {
    public int position;
    public int spanCount;

    @Override
    public final int getItemType() {
        return 32;
    }
}
