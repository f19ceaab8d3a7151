/*
 * Reports the current connection as a one-entry map holding a small integer status, derived from
 * the string NetworkUtil2 returns for the stored context.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.device2.NetworkUtil2;
import app.core4.Logger;

import java.util.Map;

public final class NetworkTypeCommand implements BridgeCommand {

    public final String tag = NetworkTypeCommand.class.getSimpleName();

    @Override
    public final String name() {
        return StringDecoder.decode("greSeutowktNtats");
    }

    public final Context context;

    public NetworkTypeCommand(final Context context) {
        this.context = context;
    }

    @Override
    public final Object execute(final Map<?, ?> params, final kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        Logger.DEFAULT.d(tag, "bf987" + params);
        // getNetworkType must not return null here, because equals is called on its result and
        // that call sits outside any try block.
        final String networkType = NetworkUtil2.getNetworkType(context);
        // Maps the network type to a status code; anything else stays 0
        int code = 0;
        // Checks run in order and the first match wins: one decoded value gives 2, a second gives
        // 1, and any of four further values gives 3.
        if (networkType.equals(StringDecoder.decode("wiif"))) {
            code = 2;
        } else if (networkType.equals(StringDecoder.decode("n_eotn"))) {
            code = 1;
        } else if (networkType.equals(StringDecoder.decode("2G"))
                || networkType.equals(StringDecoder.decode("3G"))
                || networkType.equals(StringDecoder.decode("4G"))
                || networkType.equals(StringDecoder.decode("5G"))) {
            code = 3;
        }
        return kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>(StringDecoder.decode("sautst"), new Integer(code))
        );
    }
}
