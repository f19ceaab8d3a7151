/*
 * Chat entry of type 12 holding one placeholder string; the no-argument form uses the string
 * decoded from an empty literal.
 */
package app.chat.item;

import StringDecoder.StringDecoder;

import adapter.ChatMessage;

public final class PlaceholderItem implements ChatMessage {
    public final String placeholder;

    public PlaceholderItem() {
        this(StringDecoder.decode(""));
    }

    @Override
    public final int getItemType() {
        return 12;
    }

    public PlaceholderItem(String str) {
        this.placeholder = str;
    }
}
