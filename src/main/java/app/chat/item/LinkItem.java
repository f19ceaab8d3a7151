/*
 * Chat entry of type 47 holding a title and a url string, stored as given.
 */
package app.chat.item;

import adapter.ChatMessage;

public final class LinkItem implements ChatMessage {
    public final String title;
    public final String url;

    public LinkItem(String str, String str2) {
        this.title = str;
        this.url = str2;
    }

    @Override
    public final int getItemType() {
        return 47;
    }
}
