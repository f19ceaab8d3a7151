/*
 * Wraps a GameInfo as the game of a chat list entry with item type 16.
 */
package app.chat.item;

import adapter.ChatMessage;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;

public final class GameItem implements ChatMessage {
    public final GameInfo game;

    public GameItem(GameInfo gameInfo) {
        this.game = gameInfo;
    }

    @Override
    public final int getItemType() {
        return 16;
    }
}
