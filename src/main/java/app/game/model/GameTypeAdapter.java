/*
 * Translates wire integers into GameType constants for Wire's EnumAdapter during decoding.
 */
package app.game.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GameTypeAdapter extends EnumAdapter<GameType> {
    public GameTypeAdapter(KClass enumType, Syntax syntax, GameType gameType) {
        // Passes the identity constant to EnumAdapter along with the enum class and the syntax.
        super(enumType, syntax, gameType);
    }

    @Override
    public GameType fromValue(int value) {
        GameType gameType;
        GameType.Companion.getClass();

        // Eight numbers, 0 through 7, each map to one constant. For example, 5 gives
        // GAME_TYPE_YOMI and 7 gives GAME_TYPE_LINGXIAN_CASUAL, while 8 or above and any negative
        // number return null.
        switch (value) {
            case 0:
                gameType = GameType.GAME_TYPE_NONE;
                break;
            case 1:
                gameType = GameType.GAME_TYPE_BS;
                break;
            case 2:
                gameType = GameType.GAME_TYPE_JG;
                break;
            case 3:
                gameType = GameType.GAME_TYPE_MIDDLE;
                break;
            case 4:
                gameType = GameType.GAME_TYPE_SOCIAL;
                break;
            case 5:
                gameType = GameType.GAME_TYPE_YOMI;
                break;
            case 6:
                gameType = GameType.GAME_TYPE_LINGXIAN;
                break;
            // Case 7 maps to a constant separate from case 6, so decoding keeps these two numbers
            // apart.
            case 7:
                gameType = GameType.GAME_TYPE_LINGXIAN_CASUAL;
                break;
            default:
                gameType = null;
        }

        return gameType;
    }
}
