/*
 * OkHttp callback that turns the reply to a websocket-address request into a string resumed on a
 * coroutine continuation. A 200 reply is parsed with Gson as WsBody, and the wsUrl inside its data
 * is passed on. A transport failure, a non-200 status, a parsing error and a null URL each resume
 * with the same decoded fallback string, after a debug log.
 */
package app.websocket;

import StringDecoder.StringDecoder;

import app.device2.JsonUtils;
import app.util.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.WsBody;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WsUrlCallback implements Callback {
    public final kotlin.coroutines.Continuation<String> continuation;

    public WsUrlCallback(kotlin.coroutines.Continuation<String> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        AppUtils.logDebugIfEnabled(StringDecoder.decode("ws uur lsq tere") + exception.getMessage());
        // Resuming on failure gives the awaiting side the fallback instead of leaving it
        // suspended.
        this.continuation.resumeWith(StringDecoder.decode(""));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        AppUtils.logDebugIfEnabled(StringDecoder.decode("ws uur lsq tere") + response.code());
        try {
            if (response.code() == 200) {
                ResponseBody body = response.body();
                // body.string() reads the body and closes it. A missing body is parsed as the
                // fallback string.
                if (body == null || (str = body.string()) == null) {
                    str = StringDecoder.decode("");
                }
                // A reply whose data is absent throws here, and the catch below turns that into
                // the fallback.
                String wsUrl = JsonUtils.gson.fromJson(str, WsBody.class).getData().getWsUrl();
                kotlin.coroutines.Continuation<String> continuation = this.continuation;
                if (wsUrl == null) {
                    wsUrl = StringDecoder.decode("");
                }
                continuation.resumeWith(wsUrl);
                return;
            }
            // The body of a non-200 reply is never read, so it is closed here.
            if (response.body() != null) response.body().close();
            String message = StringDecoder.decode("wss elfeutir aq ");
            AppUtils.logDebugIfEnabled(message + response.code());
            this.continuation.resumeWith(StringDecoder.decode(""));
        } catch (Exception e) {
            String message = StringDecoder.decode("wss elfeutir aq ");
            AppUtils.logDebugIfEnabled(message + response.code());
            this.continuation.resumeWith(StringDecoder.decode(""));
        }
    }
}
