/*
 * OkHttp interceptor that passes every request on unchanged and may log the response body. It logs
 * only when the module hub exists and either the app is debuggable or the hub is in debug mode. A
 * body that parses as a JSON object or array is pretty-printed with four-space indents; anything
 * else is logged as raw text. The body is read from a cloned buffer, so the response returned down
 * the chain keeps its full content.
 */
package net.dramenia;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.bootstrap.ModuleHub;
import app.core4.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ResponseLogInterceptor implements Interceptor {
    /**
     * Charset used when the response declares none or declares one that cannot be loaded.
     */
    public final Charset defaultCharset = Charset.forName(StringDecoder.decode("U-F8T"));
    public final String tag = "GE#".concat(StringDecoder.decode("LItnptreroecoPtngri"));

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        ModuleHub.ModuleHubHolder moduleHubHolder = ModuleHub.holder;
        // Nothing is logged before the hub instance has been set up.
        if (ModuleHub.instance != null) {
            ModuleHub companion = ModuleHub.ModuleHubHolder.getInstance();
            Context application = companion != null ? companion.application : null;
            // Bodies are logged only for debuggable apps (flag 2) or when debug mode is on.
            if (application == null || (application.getApplicationInfo().flags & 2) == 0) {
                ModuleHub hub = ModuleHub.ModuleHubHolder.getInstance();
                if (hub == null || !hub.debugMode) {
                    return proceed;
                }
            }
            ResponseBody responseBody2 = proceed.body();
            if (responseBody2 != null) {
                BufferedSource source = responseBody2.source();
                // Pulls the whole body into the source buffer so the clone below sees all of it;
                // this holds the entire response in memory.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                MediaType contentType = responseBody2.contentType();
                Charset charset = this.defaultCharset;
                if (contentType != null) {
                    try {
                        // On an unsupported declared charset the exception is printed and the
                        // default charset is kept.
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                Logger logger = Logger.instance;
                // Reading from a clone leaves the original buffer unread for whoever consumes the
                // response.
                String readString = buffer.clone().readString(charset);
                try {
                    // nextValue is used only to tell whether the text is JSON; strings, numbers
                    // and malformed text keep the raw body, and a JSONException is swallowed.
                    Object nextValue = new JSONTokener(readString).nextValue();
                    if (nextValue instanceof JSONObject || nextValue instanceof JSONArray) {
                        // JSONTokener skips leading whitespace but startsWith does not, so a body
                        // such as " {...}" parses as an object, fails both prefix checks and is
                        // logged as is.
                        if (readString.startsWith(StringDecoder.decode("{"))) {
                            readString = new JSONObject(readString).toString(4);
                        } else if (readString.startsWith(StringDecoder.decode("["))) {
                            readString = new JSONArray(readString).toString(4);
                        }
                    }
                } catch (JSONException unused) {
                }
                // The tag has a fixed prefix joined to a decoded name.
                logger.info(this.tag, readString);
            }
        }
        return proceed;
    }
}
