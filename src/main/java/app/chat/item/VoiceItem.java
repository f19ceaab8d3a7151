/*
 * Wraps a RankNotice as the voice of a chat list entry with item type 46.
 */
package app.chat.item;

import adapter.ChatMessage;

import app.proto2.RankNotice;

public final class VoiceItem implements ChatMessage {
    public final RankNotice voice;

    public VoiceItem(RankNotice rankNotice) {
        this.voice = rankNotice;
    }

    @Override
    public final int getItemType() {
        return 46;
    }
}
