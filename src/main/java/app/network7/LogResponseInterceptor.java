/*
 * OkHttp interceptor that passes each request on unchanged. When the app is debuggable or debug
 * mode is on, it logs the response body under a fixed tag. The body is read from a clone of the
 * fully buffered source, so the response returned to the caller can still be consumed. JSON
 * objects and arrays are reindented by four spaces before logging.
 */
package app.network7;

import StringDecoder.StringDecoder;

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

import app.offline2.OfflineResource;
import app.params2.AppLogger;

public final class LogResponseInterceptor implements Interceptor {
   public final String tag = StringDecoder.decode("LItnptreroecoPtngri");
   public final Charset charset = Charset.forName(StringDecoder.decode("U-F8T"));

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      // Bodies are logged only for debuggable builds or when debug mode is on
      if ((OfflineResource.getContext().getApplicationInfo().flags & 2) != 0 || OfflineResource.Companion.getDebugMode()) {
         ResponseBody body = response.body();
         if (body != null) {
            BufferedSource source = body.source();
            // Pulls the whole body into memory but consumes none of it, because only the buffer is
            // read below.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            MediaType contentType = body.contentType();
            Charset bodyCharset = this.charset;
            if (contentType != null) {
               try {
                  // Takes the charset from the Content-Type header, falling back to the charset
                  // field when none is given. If the named charset is unsupported, the default
                  // stays in place.
                  bodyCharset = contentType.charset(this.charset);
               } catch (UnsupportedCharsetException e) {
                  e.printStackTrace();
               }
            }

            // Reading a clone leaves the original buffer intact for whoever reads the body later.
            String text = buffer.clone().readString(bodyCharset);
            try {
               Object value = new JSONTokener(text).nextValue();
               // Only objects and arrays are reindented. A top-level string or number, or text
               // that fails to parse, is logged exactly as received.
               if (value instanceof JSONObject || value instanceof JSONArray) {
                  if (text.startsWith(StringDecoder.decode("{"))) {
                     text = new JSONObject(text).toString(4);
                  } else if (text.startsWith(StringDecoder.decode("["))) {
                     text = new JSONArray(text).toString(4);
                  }
               }
            } catch (JSONException e) {
               // not JSON, logged as is
            }

            AppLogger.instance.log(this.tag, text);
         }
      }

      return response;
   }
}
