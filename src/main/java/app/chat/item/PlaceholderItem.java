package app.chat.item;

import KoV.aoG;

import adapter.ChatMessage;

public final class PlaceholderItem implements ChatMessage {
    public final String placeholder;

    /**
     * No-arg form delegates to the string constructor; view type stays 12.
     */
    public PlaceholderItem() {
        this(aoG.WF(""));
    }

    @Override
    public final int getItemType() {
        return 12;
    }

    public PlaceholderItem(String str) {
        this.placeholder = str;
    }
}
