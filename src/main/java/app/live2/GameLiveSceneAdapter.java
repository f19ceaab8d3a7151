/*
 * Decodes GameLiveScene numbers for Wire: 0 gives NONE, 1 gives LOBBY, and any other number gives
 * null.
 */
package app.live2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import kotlin.reflect.KClass;

public final class GameLiveSceneAdapter extends EnumAdapter {
    public GameLiveSceneAdapter(KClass enumType, Syntax syntax, WireEnum defaultValue) {
        super(enumType, syntax, defaultValue);
    }

    @Override
    public final WireEnum fromValue(int value) {
        // Reads the Companion without using it.
        GameLiveScene.Companion.getClass();
        if (value == 0) {
            return GameLiveScene.GAME_LIVE_SCENE_NONE;
        }
        if (value == 1) {
            return GameLiveScene.GAME_LIVE_SCENE_LOBBY;
        }
        // Null marks numbers such as 2 or -1 as unknown to Wire's EnumAdapter.
        return null;
    }
}
