/*
 * An OkHttp interceptor that passes requests through; when logBody is set or AppPrefs reports
 * auto-play, it also logs each exchange through Logger under a fixed tag. The logging path
 * proceeds first, then records the request as it reached the network: method, URL, raw body and
 * headers. With auto-play, it adds a second rendering of the body in which one field's value is
 * URL-decoded and passed through the device config's StringCipher. logResponseBody then
 * pretty-prints JSON bodies and logs long text in chunks. A failure of the call itself becomes a
 * local 400 response instead of an exception.
 */
package api.gson;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.core4.Logger;

import app.identity3.DeviceInfo2;

import app.crypto2.StringCipher;

import app.prefs3.AppPrefs;

public final class NetworkLogInterceptor implements Interceptor {
   /**
    * Log tag fixed by the constructor. Its length also sets the chunk size used for long output.
    */
   public final String tag;
   public final boolean logBody;
   public final Charset charset;

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Response response;
      Response networkResponse = null;
      try {
         // Read on every call, so a change to the preference takes effect without rebuilding the
         // client.
         boolean autoPlay = AppPrefs.isAutoPlay();
         if (this.logBody || autoPlay) {
            networkResponse = chain.proceed(request);
            // The request is taken from the response, so it reflects changes made further down the
            // chain.
            Request networkRequest = networkResponse.request();
            HttpUrl url = networkRequest.url();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode("\nse{:  reu\ntq") + networkRequest.method() + ' ');
            stringBuilder.append((new StringBuilder()).append(StringDecoder.decode("\nurl = ")).append(url).append('?').toString());
            // With true, the body is appended as raw text.
            this.appendRequestBody(stringBuilder, networkRequest.body(), true);
            stringBuilder.append(StringDecoder.decode("\n:  eedhra"));
            appendHeaders(stringBuilder, networkRequest.headers());
            if (autoPlay) {
               stringBuilder.append(StringDecoder.decode("\n\nbd: o y"));
               this.appendRequestBody(stringBuilder, networkRequest.body(), false);
            }

            StringBuilder requestLog = stringBuilder.append(StringDecoder.decode("\n }"));
            Logger.log(this.tag, StringDecoder.decode(" P aemsq: rearust") + requestLog + StringDecoder.decode(" \n"));
            // The body is buffered for logging but left unread, so the caller still receives it.
            this.logResponseBody(networkResponse.body());
            return networkResponse;
         }

         // Without logging, the call proceeds plainly; failures still reach the catch below.
         response = chain.proceed(request);
      } catch (Exception e) {
         // A failure while logging after the call keeps the server's response.
         if (networkResponse != null) {
            return networkResponse;
         }
         // Failures of the call are turned into a local 400 response
         ResponseBody body = ResponseBody.Companion.create(
               MediaType.Companion.get(StringDecoder.decode("ai;=ljsp/einfnuotoprctasa8-hct")),
               StringDecoder.decode("") + e.getMessage());
         // Any exception from the call itself replaces the response with this local one.
         response = new Response.Builder().code(400)
               .message(String.format(StringDecoder.decode("%esp=ox=%:sEit>nc"),
                     Arrays.copyOf(new Object[]{chain.request().url().host(), e.getMessage()}, 2)))
               .request(request)
               .body(body)
               .protocol(Protocol.HTTP_1_1)
               .build();
      }

      return response;
   }

   /**
    * With onlyUrl true, the body text is appended as it is. Otherwise it is split on a decoded
    * separator and each item is appended with a newline. An item containing the decoded key has
    * its value (the text after another decoded separator) URL-decoded and deciphered. Such an item
    * without a value part is dropped entirely.
    */
   public final void appendRequestBody(StringBuilder str, RequestBody body, boolean onlyUrl) {
      try {
         if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            MediaType mediaType = body.contentType();
            Charset charset = this.charset;
            if (mediaType != null) {
               try {
                  // An unsupported charset only prints a stack trace and keeps the default
                  // charset.
                  charset = mediaType.charset(charset);
               } catch (UnsupportedCharsetException unsupportedCharsetException) {
                  unsupportedCharsetException.printStackTrace();
               }
            }

            String bodyString = buffer.readString(charset);
            Logger.log(this.tag, (new StringBuilder()).append(StringDecoder.decode("iarllignrOsUi=")).append(onlyUrl)
                  .append(StringDecoder.decode(",=iDubsge")).append(this.logBody).toString());
            if (onlyUrl) {
               str.append(bodyString);
            } else {
               for (String bodyItem : StringsKt.split(bodyString, new String[]{StringDecoder.decode("&")}, false, 0)) {
                  // The match is case-sensitive, because ignoreCase is false.
                  if (StringsKt.contains(bodyItem, StringDecoder.decode("rdsuqe_attea"), false)) {
                     List parts = StringsKt.split(bodyItem, new String[]{StringDecoder.decode("=")}, false, 0);
                     if (parts.size() > 1) {
                        String valueDecode = URLDecoder.decode((String) parts.get(1), StringDecoder.decode("U-F8T"));
                        StringCipher cipher = DeviceInfo2.getConfig().cipher;
                        String decoded;
                        if (cipher != null) {
                           // A null cipher leaves decoded null, which string concatenation below
                           // appends as "null".
                           decoded = cipher.decode(valueDecode);
                        } else {
                           decoded = null;
                        }

                        // For example, a 20-character tag gives 1981. A 4000-character value is
                        // then appended as two 1981-character pieces, and the remaining 38
                        // characters are appended with the newline.
                        int maxLength = 2001 - this.tag.length();
                        str.append((String) parts.get(0) + "=");
                        while ((decoded != null ? decoded.length() : 0) > maxLength) {
                           if (decoded != null && decoded.length() != 0) {
                              str.append(decoded.substring(0, maxLength));
                              decoded = decoded.substring(maxLength);
                           }
                        }
                        str.append(decoded + "\n");
                     }
                     continue;
                  }

                  str.append(bodyItem.concat("\n"));
               }
            }
         }
      } catch (Throwable thrown) {
         // Errors from here reach intercept unchanged, which keeps the server's response.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Buffers the whole response body, reads a clone of it so the caller can still consume the
    * body, reformats it with an indent of 4 when it parses as a JSON object or array, and logs it.
    */
   public final void logResponseBody(ResponseBody responseBody) {
      try {
         if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            MediaType mediaType = responseBody.contentType();
            Charset charset = this.charset;
            if (mediaType != null) {
               try {
                  charset = mediaType.charset(charset);
               } catch (UnsupportedCharsetException unsupportedCharsetException) {
                  unsupportedCharsetException.printStackTrace();
               }
            }

            String bodyString = buffer.clone().readString(charset);
            try {
               // nextValue skips leading whitespace, but the startsWith checks do not, so a JSON
               // body with leading whitespace is left unformatted.
               Object json = new JSONTokener(bodyString).nextValue();
               if (json instanceof JSONObject || json instanceof JSONArray) {
                  if (bodyString.startsWith(StringDecoder.decode("{"))) {
                     bodyString = new JSONObject(bodyString).toString(4);
                  } else if (bodyString.startsWith(StringDecoder.decode("["))) {
                     bodyString = new JSONArray(bodyString).toString(4);
                  }
               }
            } catch (JSONException e) {
               // Not JSON: logged as it is
            }

            String tag = this.tag;
            // For example, a 20-character tag gives 1981. A 5000-character body is then logged as
            // two 1981-character chunks, and the last 1038 characters are logged inside the
            // surrounding text.
            int maxLength = 2001 - tag.length();
            // Long bodies are logged in chunks
            for (; bodyString.length() > maxLength; bodyString = bodyString.substring(maxLength)) {
               Logger.log(tag, bodyString.substring(0, maxLength));
            }

            Logger.log(tag, StringDecoder.decode(" e\nBeyns :rodop s") + bodyString + StringDecoder.decode(" \n"));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public NetworkLogInterceptor(boolean logBody) {
      this.logBody = logBody;
      this.tag = StringDecoder.decode("LItnptreroecoPtngri");
      this.charset = Charset.forName(StringDecoder.decode("U-F8T"));
   }

   /**
    * Only the first value of each header name is appended, and a null Headers appends nothing.
    */
   public static void appendHeaders(StringBuilder str, Headers header) {
      if (header != null) {
         Map<String, List<String>> headerMap = header.toMultimap();
         if (headerMap != null) {
            Set<Map.Entry<String, List<String>>> entries = headerMap.entrySet();
            if (entries != null) {
               for (Map.Entry<String, List<String>> entry : entries) {
                  str.append("\n" + entry.getKey() + StringDecoder.decode("  =") + entry.getValue().get(0));
               }
            }
         }
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure the cast performs no check, so the original throwable propagates as it
      // is; callers write throw only to satisfy the compiler.
      throw (T) thrown;
   }
}
