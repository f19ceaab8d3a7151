/*
 * Logs HTTP response bodies in debuggable builds, pretty-printing them when they parse as a JSON
 * object or array, and returns every response unchanged.
 */
package app.net2;

import app.media5.AppUtils;

import StringDecoder.StringDecoder;

import app.identity2.ServiceHolder;

import app.analytics.Logger;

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

public final class LoggingInterceptor implements Interceptor {
  /**
   * Fallback charset for bodies whose content type names none or an unsupported one.
   */
  public final Charset charset = Charset.forName(StringDecoder.decode("U-F8T"));
  public final String logTag = StringDecoder.decode("LcIoeetrtgopnr");

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());
    // only debuggable builds log response bodies
    if ((AppUtils.getAppContext().getApplicationInfo().flags & 2) != 0) {
      ResponseBody body = response.body();
      if (body != null) {
        BufferedSource source = body.source();
        // Buffers the whole body, then reads a clone of the buffer, so the body stays unread for
        // whoever consumes the response next; reading the buffer itself would leave the caller an
        // empty body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        MediaType mediaType = body.contentType();
        Charset charset = this.charset;
        if (mediaType != null) {
          try {
            // Returns the content type's charset, or the fallback when none is given; an
            // unsupported name keeps the fallback.
            charset = mediaType.charset(charset);
          } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
          }
        }
        Logger logger = ServiceHolder.getLogger();
        String text = buffer.clone().readString(charset);
        try {
          // Only a JSON object or array is reformatted with an indent of 4; a bare string or
          // number, or text that fails to parse, is logged as read.
          Object value = new JSONTokener(text).nextValue();
          if (value instanceof JSONObject || value instanceof JSONArray) {
            if (text.startsWith(StringDecoder.decode("{"))) {
              JSONObject jSONObject = new JSONObject(text);
              text = jSONObject.toString(4);
            } else if (text.startsWith(StringDecoder.decode("["))) {
              JSONArray jSONArray = new JSONArray(text);
              text = jSONArray.toString(4);
            }
          }
        } catch (JSONException e) {
          // not JSON, logged as it is
        }
        logger.i(logTag, text);
      }
    }
    return response;
  }
}
