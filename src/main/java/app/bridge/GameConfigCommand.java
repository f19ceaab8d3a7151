/*
 * Returns the configuration map of the game config attached to the request, synchronously and
 * without using the call parameters.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.core2.ResourceRequest;

import com.prirerex.lib.game.model.GameConfig;

import java.util.Map;

public final class GameConfigCommand implements BridgeCommand {

    public final String tag = GameConfigCommand.class.getSimpleName();

    public static final String commandName = StringDecoder.decode("goaeifgGCetnm");

    public final ResourceRequest source;

    public GameConfigCommand(final ResourceRequest source) {
        this.source = source;
    }

    @Override
    public final String name() {
        return commandName;
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> $completion) {
        Logger.DEFAULT.d(tag, "bf987" + params);

        final GameConfig gameConfig = this.source.gameConfig;
        // Falls back to an empty map when either the game config or its map is null, so callers
        // never receive null. For example, a request with no game config yields an empty map
        // rather than an exception.
        Map<?, ?> config;
        if (gameConfig != null) {
            config = gameConfig.getConfigMap();
            if (config == null) {
                config = kotlin.collections.MapsKt.emptyMap();
            }
        } else {
            config = kotlin.collections.MapsKt.emptyMap();
        }

        return config;
    }
}
