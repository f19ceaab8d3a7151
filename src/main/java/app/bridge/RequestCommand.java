/*
 * Handles a command that forwards an action name and its extra parameters to a service looked up
 * in Registry2, then sends it. A blank action returns a two-entry map carrying 20001 and an empty
 * message; a non-blank action returns null after sending. The call never suspends.
 */
package app.bridge;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.platform.Registry2;
import app.push.LogWriter;
import app.stats4.StatsParams;
import app.util.AppUtils;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import app.analytics.ConfigBuilder;

import StringUtils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestCommand implements BridgeCommand {
    public final String tag = RequestCommand.class.getSimpleName();

    @Override
    public String name() {
        return StringDecoder.decode("rpreto");
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.DEFAULT.d(this.tag, LogWriter.appendMap("bf987", params));
        // A non-string action fails this cast, and the exception leaves execute uncaught.
        String action = (String) (params != null ? params.get(StringDecoder.decode("atocni")) : null);
        if (action == null) {
            action = StringDecoder.decode("");
        }
        Object extraParams = params != null ? params.get(StringDecoder.decode("parma")) : null;
        Map map = null;
        // Blank actions, including the empty default for a missing one, skip the lookup and
        // produce the error map.
        if (!StringUtils.isBlank(action)) {
            ConfigBuilder callback = Registry2.getService(action);
            // Extra parameters are converted to a string map and added to the service's parameters
            // before it is sent.
            LinkedHashMap values = AppUtils.toStringMap(extraParams);
            StatsParams statsParams = (StatsParams) callback;
            statsParams.putAll(values);
            statsParams.putParam(StringDecoder.decode("cvre"), StringDecoder.decode("141.1."));
            statsParams.setPriority(0);
            statsParams.send();
        } else {
            map = MapUtils.mapOf(new Pair[]{new Pair<>(StringDecoder.decode("sautst"), new Integer(20001)), new Pair<>(StringDecoder.decode("mgs"), StringDecoder.decode(""))});
        }
        return map;
    }
}
