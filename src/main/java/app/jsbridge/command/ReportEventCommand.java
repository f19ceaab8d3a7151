/*
 * Forwards an analytics event from a page. The action name selects a StatsParams object from
 * Registry2, the supplied parameters are copied into it as strings, and the event is reported. A
 * missing action, or a params value that is not a map, is rejected with status 20001 before
 * anything is reported. Any later exception, such as Registry2 returning null so that putAll
 * throws, is logged and also answered with 20001.
 */
package app.jsbridge.command;

import collections.EmptyMap;

import app.platform.Registry2;
import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;
import app.stats4.StatsParams;

import StringDecoder.StringDecoder;

import config.ConfigStore;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public final class ReportEventCommand implements BridgeFunction {

    public static final String NAME = "reportEvent";
    public static final Companion Companion = new Companion();

    @Override
    public final String name() {
        return StringDecoder.decode("reEtvtopnre");
    }

    @Override
    public final Object call(Map<String, ? extends Object> param, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("c859615f", param, business, "202bc31e");
        try {
            Object actionValue = param != null ? param.get(StringDecoder.decode("atocni")) : null;
            String action = actionValue instanceof String ? (String) actionValue : null;
            if (action == null) {
                action = StringDecoder.decode("");
            }

            Map paramsMap;
            try {
                // The cast throws ClassCastException when the value is not a Map, which the inner
                // catch reports as an invalid parameter. An absent value becomes an empty map.
                paramsMap = (Map) (param != null ? param.get(StringDecoder.decode("parma")) : null);
                if (paramsMap == null) {
                    paramsMap = EmptyMap.INSTANCE;
                }
            } catch (Exception e) {
                // The params value is not a map.
                return bridge.json.ResponseBodies.withStatus(null, 20001, ConfigStore.invalidParam(StringDecoder.decode("parma")));
            }

            // The params check runs before this action check, so a call with a bad params value
            // and no action gets the invalid-params error.
            if (action.length() == 0) {
                return bridge.json.ResponseBodies.withStatus(null, 20001, ConfigStore.missingParam(StringDecoder.decode("atocni")));
            } else {
                Object config = Registry2.getService(action);
                Map map = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) paramsMap).entrySet()) {
                    Object value = entry.getValue();
                    // Entries with null values are dropped and all others are stringified with
                    // String.valueOf. For example, {count: 3, tag: null} becomes {count: "3"}.
                    // LinkedHashMap keeps the page's entry order.
                    if (value != null) {
                        map.put(entry.getKey(), String.valueOf(value));
                    }
                }

                StatsParams analytics = (StatsParams) config;
                analytics.putAll(map);

                analytics.setMode(0);
                analytics.report();

                return bridge.json.ResponseBodies.success(null, null);
            }
        } catch (Exception e) {
            business.e("202bc31e", "0351423" + e);
            return bridge.json.ResponseBodies.withStatus(null, 20001, e.getMessage());
        }
    }

    public static final class Companion {
    }
}
