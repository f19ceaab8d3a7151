/*
 * Chat entry of type 101 holding a single reason string.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class ReportItem implements ChatMessage {
    public final String reason;

    public ReportItem(String str) {
        this.reason = str;
    }

    @Override
    public final int getItemType() {
        return 101;
    }
}
