/*
 * Chat entry of type 23 holding a single label string.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class LabelItem implements ChatMessage {
    public final String label;

    public LabelItem(String str) {
        this.label = str;
    }

    @Override
    public final int getItemType() {
        return 23;
    }
}
