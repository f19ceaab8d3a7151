/*
 * Returns the parameter map held by the DeviceInfo2 singleton as the success payload of a JS
 * bridge call, after logging the incoming arguments. The arguments themselves are not read. Any
 * exception while fetching the map is logged and answered with status 20001 and the exception
 * message.
 */
package app.jsbridge.command;

import app.bridge4.BridgeFunction;
import app.identity3.DeviceInfo2;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class DeviceInfoCommand implements BridgeFunction {
    public static final String NAME = "getDeviceInfo";
    public static final Companion Companion = new Companion();

    @Override
    public final String name() {
        return StringDecoder.decode("geeefnoDcitIv");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("1ffd70", data, business, "596170c190f");
        try {
            DeviceInfo2 g = DeviceInfo2.instance;
            // The map is passed through unchanged as the response data.
            Map<String, String> mapOf = g.getParams();
            return bridge.json.ResponseBodies.success(mapOf, null);
        } catch (Exception e) {
            business.e("596170c190f", "c859615f" + e);
            return bridge.json.ResponseBodies.withStatus(null, 20001, e.getMessage());
        }
    }

    public static final class Companion {
    }
}
