/*
 * Chat entry of type 1 that adds a voiceUrl string to the title, subtitle and user state kept by
 * BaseItem.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class AudioItem extends BaseItem implements ChatMessage {
    public final String voiceUrl;

    public AudioItem(String str, String str2, ChatUserState chatUserState, String str3) {
        super(str, str2, chatUserState);
        this.voiceUrl = str3;
    }

    @Override
    public final int getItemType() {
        return 1;
    }
}
