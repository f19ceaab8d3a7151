/*
 * Wraps a LiveEventInfo as the session of a chat list entry with item type 42.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.live.model2.LiveEventInfo;

public final class SessionItem implements ChatMessage {
    public final LiveEventInfo session;

    public SessionItem(LiveEventInfo liveEventInfo) {
        this.session = liveEventInfo;
    }

    @Override
    public final int getItemType() {
        return 42;
    }
}
