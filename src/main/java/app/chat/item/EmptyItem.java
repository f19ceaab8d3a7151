/*
 * Chat entry of type 26 carrying one text string.
 */
package app.chat.item;

import StringDecoder.StringDecoder;

import adapter.ChatMessage;

public final class EmptyItem implements ChatMessage {
    public final String text;

    public EmptyItem(String str) {
        this.text = str;
    }

    @Override
    public final int getItemType() {
        return 26;
    }

    /**
     * The no-argument form uses the string decoded from an empty literal as its text.
     */
    public EmptyItem() {
        this(StringDecoder.decode(""));
    }
}
