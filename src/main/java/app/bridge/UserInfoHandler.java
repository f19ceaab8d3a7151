/*
 * Bridge command that returns the current user info as a generic map. execute logs params and
 * records an event through AppUtils.logEvent with the request's resource action. It then
 * serialises the UserInfo held by the ResourceRequest to JSON and parses that back into a map. A
 * parsing failure yields an empty map.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import com.prirerex.lib.game.model.UserInfo;
import com.google.gson.Gson;

import app.core4.Logger;
import app.core2.ResourceRequest;
import app.device2.JsonUtils;
import app.push.LogWriter;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class UserInfoHandler implements BridgeCommand {
    /**
     * Decoded once, when the class loads, and returned by every name call.
     */
    public final static String NAME = StringDecoder.decode("gneUtsIsoref");

    public final ResourceRequest request;
    public final String tag;

    public UserInfoHandler(ResourceRequest request) {
        this.request = request;
        this.tag = UserInfoHandler.class.getSimpleName();
    }
    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        ResourceRequest request = this.request;
        app.target.AppUtils.logEvent(MapsKt.emptyMap(), StringDecoder.decode("fg_as_ugr_oi_tefemnel"), StringDecoder.decode("cocso"), request.resource.action);

        Gson gson = JsonUtils.gson;
        UserInfo userInfo = request.userInfo;
        // The JSON round trip turns the typed model into plain maps and values that can go back
        // across the bridge.
        var userJson = JsonUtils.toJson(userInfo);
        try {
            return JsonUtils.fromJsonMap(userJson, Object.class);
        } catch (Exception e) {
            return MapsKt.emptyMap();
        }
    }
}
