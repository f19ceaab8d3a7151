/*
 * Decodes game panel status numbers from the wire into GamePanelStatus constants for Wire's
 * EnumAdapter.
 */
package app.game.model;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class GamePanelStatusAdapter extends EnumAdapter<GamePanelStatus> {
    /**
     * The last argument becomes the adapter's identity value in Wire's EnumAdapter.
     */
    public GamePanelStatusAdapter(KClass type, Syntax syntax, GamePanelStatus gamePanelStatus) {
        super(type, syntax, gamePanelStatus);
    }

    @Override
    public GamePanelStatus fromValue(int value) {
        GamePanelStatus gamePanelStatus;
        GamePanelStatus.Companion.getClass();

        // Values 0 to 3 run none, play, settle, result. For instance, 2 decodes to
        // GAME_PANEL_STATUS_SETTLE, while 4 or any negative number returns null.
        switch (value) {
            case 0:
                gamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_NONE;
                break;
            case 1:
                gamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_PLAY;
                break;
            case 2:
                gamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_SETTLE;
                break;
            case 3:
                gamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_RESULT;
                break;
            default:
                gamePanelStatus = null;
        }

        return gamePanelStatus;
    }
}
