/*
 * ParamSink whose setParam ignores the module and parameters it receives, so calling it has no
 * effect.
 */
package app.chatroom2;

import config.ParamSink;

import java.util.Map;

import com.prirerex.lib.game.model.status.GameSoundModel;

public final class SoundStopHandler implements ParamSink {
    public SoundStopHandler() {
    }

    @Override
    public final void setParam(String module, Map params) {
    }
}
