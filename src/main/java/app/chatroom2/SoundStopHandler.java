package app.chatroom2;

import app.booster.BoosterEventHandler;

import com.prirerex.lib.game.model.status.GameSoundModel;

/**
 * Booster handler for GameSoundModel events, built with 0 and adding no behaviour.
 */
public final class SoundStopHandler extends BoosterEventHandler<GameSoundModel> {
    public SoundStopHandler() {
        super(0);
    }
}
