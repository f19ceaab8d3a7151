/*
 * Maps a domain or URL sent by a page through DomainMapperKt.mapUrl and returns the result. The
 * argument is read, and the result returned, under the same decoded key. Any non-null value is
 * stringified, and an absent one falls back to a decoded literal before mapping.
 */
package app.jsbridge.command;

import kotlin.collections.MapsKt;

import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import kotlin.Pair;

import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsResponseBody;
import com.prirerex.lib.raynet.okhttp.backupdomain.DomainMapperKt;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SuitableDomainCommand implements BridgeFunction {
    public static final String NAME = "getSuitableDomain";
    public static final Companion Companion = new Companion();

    @Override
    public final String name() {
        return StringDecoder.decode("gbnltotSiaeiDeuma");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("3abe3f0b", data, business, "0dd82f24");
            Object urlParam = data != null ? data.get(StringDecoder.decode("dmiona")) : null;
            String urlParam2 = urlParam != null ? urlParam.toString() : null;

            String url = urlParam2 != null ? urlParam2 : StringDecoder.decode("");
            // This method has no catch, so an exception from mapUrl reaches the bridge caller
            // instead of becoming a 20001 response.
            String newDomain = DomainMapperKt.mapUrl(url);
            String key = StringDecoder.decode("dmiona");

            Map<String, String> map = MapsKt.mapOf(
                new Pair<>(key, newDomain)
            );

            return bridge.json.ResponseBodies.success(map, null);
    }

    public static final class Companion {
    }
}
