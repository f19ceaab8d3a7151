/*
 * Chat entry of type 21 holding a single title string.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class TitleItem implements ChatMessage {
    public final String title;

    public TitleItem(String str) {
        this.title = str;
    }

    @Override
    public final int getItemType() {
        return 21;
    }
}
