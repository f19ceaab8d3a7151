package com.prirerex.lite.vibe.app.lib_commons.model.live;

import static org.junit.Assert.assertEquals;

import app.settings4.GameType;
import com.google.gson.Gson;
import org.junit.Test;

/** A room's game as the server sends it: the kind number picks the launcher's game type, an unknown one is NONE. */
public class GameInfoGsonTest {
    @Test
    public void readsTheServerNamesAndTheKind() {
        String json = "{\"game_id\":\"g1\",\"name\":\"n\",\"url\":\"u\",\"type\":7,\"display_mode\":1,\"display_ratio\":\"0.5\"}";
        GameInfo info = new Gson().fromJson(json, GameInfo.class);
        assertEquals("g1", info.getGameId());
        assertEquals(1, info.getDisplayMode());
        assertEquals("0.5", info.getSafeRatio());
        assertEquals(GameType.LingXianCasual, info.getGameType());

        GameInfo unknown = new Gson().fromJson("{\"type\":99}", GameInfo.class);
        assertEquals(GameType.NONE, unknown.getGameType());
    }
}
