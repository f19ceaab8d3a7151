/*
 * Immutable bundle of a key, a ChatScreenType and a title string, each stored exactly as passed,
 * nulls included.
 */
package app.model.data;

import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;

public final class ChatScreenState {
    public final String key;
    public final ChatScreenType screenType;
    public final String title;

    public ChatScreenState(String str, ChatScreenType chatScreenType, String str2) {
        this.key = str;
        this.screenType = chatScreenType;
        this.title = str2;
    }
}
