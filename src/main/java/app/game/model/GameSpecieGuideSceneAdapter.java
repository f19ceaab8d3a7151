/*
 * Maps wire integers to GameSpecieGuideScene constants so that Wire's enum adapter can decode the
 * scene field.
 */
package app.game.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GameSpecieGuideSceneAdapter extends EnumAdapter<GameSpecieGuideScene> {
    /**
     * The type, syntax and given constant pass unchanged to EnumAdapter, which uses the constant
     * as its identity value.
     */
    public GameSpecieGuideSceneAdapter(KClass type, Syntax syntax, GameSpecieGuideScene gameSpecieGuideScene) {
        super(type, syntax, gameSpecieGuideScene);
    }

    @Override
    public GameSpecieGuideScene fromValue(int value) {
        GameSpecieGuideScene gameSpecieGuideScene;
        GameSpecieGuideScene.Companion.getClass();
        // 0 is none, 1 is pop and 2 is page. A value such as 3 has no case and yields null.
        switch (value) {
            case 0:
                gameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE;
                break;
            case 1:
                gameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_POP;
                break;
            case 2:
                gameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_PAGE;
                break;
            default:
                gameSpecieGuideScene = null;
        }

        return gameSpecieGuideScene;
    }
}
