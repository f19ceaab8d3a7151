/*
 * An OkHttp interceptor that builds a text trace of each exchange in a StringBuilder while passing
 * the request on unchanged. intercept delegates to logAndProceed. logAndProceed appends the
 * request line, the headers, and the body (when the body is readable text), then proceeds and
 * times the call, then appends the response status, headers and body. isEncoded decides whether a
 * body is read at all, isPlaintext decides whether it is shown as text, and logHeader masks the
 * values of headers listed in the shared redactedHeaders set.
 */
package api.gson;

import StringDecoder.StringDecoder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {
   /**
    * Default charset for bodies whose media type names no charset.
    */
   public static final Charset UTF8 = Charset.forName(StringDecoder.decode("U-F8T"));
   /**
    * The set is volatile so that a replacement made on another thread is visible. It must be
    * non-null before any exchange, because logHeader calls contains on it for every header.
    */
   public volatile Set<String> redactedHeaders;

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      // Exceptions are normalised so that callers of the chain only see IOException: an
      // IOException passes through as it is, and any other exception is wrapped.
      try {
         return this.logAndProceed(chain);
      } catch (Exception e) {
         if (e instanceof IOException) {
            throw e;
         }
         throw new IOException(e);
      }
   }

   // Builds a trace of the request and the response while proceeding with the call
   public final Response logAndProceed(Interceptor.Chain chain) throws IOException {
      StringBuilder builder = new StringBuilder();
      Request request = chain.request();
      RequestBody requestBody = request.body();
      boolean hasRequestBody = requestBody != null;
      // Null when no connection is available, as for application interceptors; in that case no
      // protocol is appended.
      Connection connection = chain.connection();
      String requestStartMessage = new StringBuilder().append(StringDecoder.decode("-- >")).append(request.method()).append(' ')
            .append(request.url())
            .append(connection != null ? StringDecoder.decode(" ") + connection.protocol() : StringDecoder.decode(""))
            .toString();
      // With a body, the start line also gets the body length. That length is -1 when it is
      // unknown.
      builder.append(hasRequestBody
            ? new StringBuilder(requestStartMessage).append(StringDecoder.decode(" (")).append(requestBody.contentLength())
                  .append(StringDecoder.decode("-db o)tyyeb")).toString()
            : requestStartMessage);
      if (hasRequestBody) {
         if (requestBody.contentType() != null) {
            builder.append(StringDecoder.decode("CTt:ytn-enope "));
            builder.append(requestBody.contentType());
         }

         if (requestBody.contentLength() != -1L) {
            builder.append(StringDecoder.decode("CLone:g-tehtntn "));
            builder.append(requestBody.contentLength());
         }
      }

      Headers headers = request.headers();
      int size = headers.size();
      // Every header whose name equals either decoded name (ignoring case) is skipped; all other
      // headers go through logHeader.
      for (int i = 0; i < size; i++) {
         String name = headers.name(i);
         if (!StringDecoder.decode("CTntne-eptoy").equalsIgnoreCase(name)
               && !StringDecoder.decode("CLttetn-gnoneh").equalsIgnoreCase(name)) {
            logHeader(builder, headers, i);
         }
      }

      Charset charset = UTF8;
      // There are three request cases. With no body, only an end marker is written. A body with a
      // non-default encoding is not read. Any other body is serialized into a buffer.
      if (!hasRequestBody) {
         builder.append(StringDecoder.decode("-- DN> E"));
         builder.append(request.method());
      } else if (isEncoded(request.headers())) {
         builder.append(StringDecoder.decode("-- DN> E"));
         builder.append(request.method());
         builder.append(StringDecoder.decode(" dmeoeetdtb(odoc  )dyni"));
      } else {
         Buffer buffer = new Buffer();
         // The body is written into a local buffer for the trace; the request passed to
         // chain.proceed is the original one.
         requestBody.writeTo(buffer);
         MediaType contentType = requestBody.contentType();
         // Uses the media type's charset when it names one, and otherwise uses UTF8.
         Charset requestCharset = contentType != null ? contentType.charset(charset) : charset;
         builder.append(StringDecoder.decode(""));
         if (isPlaintext(buffer)) {
            builder.append(buffer.readString(requestCharset));
            builder.append(StringDecoder.decode("-- DN> E"));
            builder.append(request.method());
            builder.append(StringDecoder.decode(" ("));
            builder.append(requestBody.contentLength());
            builder.append(StringDecoder.decode("-db o)tyyeb"));
         } else {
            builder.append(StringDecoder.decode("-- DN> E"));
            builder.append(request.method());
            builder.append(StringDecoder.decode("  (irabyn"));
            builder.append(requestBody.contentLength());
            builder.append(StringDecoder.decode("-debto)oebtidt yym "));
         }
      }

      // Timing starts after the request trace, so tookMs covers only chain.proceed and the stages
      // after it.
      long startNs = System.nanoTime();
      Response response;
      try {
         response = chain.proceed(request);
      } catch (Exception e) {
         // The failure is noted in the trace and rethrown; intercept then wraps it if it is not an
         // IOException.
         builder.append(StringDecoder.decode("<  F-LT :D-TIAHEP")).append(e);
         throw e;
      }

      long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
      ResponseBody responseBody = response.body();
      // A length of -1 selects the unknown-length text; for example, 512 becomes "512" followed by
      // a suffix.
      long contentLength = responseBody.contentLength();
      String bodySize = contentLength != -1L
            ? new StringBuilder().append(contentLength).append(StringDecoder.decode("-tyeb")).toString()
            : StringDecoder.decode("ulntenw-gknnoh");
      builder.append(StringDecoder.decode("<- -"));
      builder.append(response.code());
      builder.append(response.message().isEmpty() ? StringDecoder.decode("") : " " + response.message());
      builder.append(' ');
      builder.append(response.request().url());
      builder.append(StringDecoder.decode(" ("));
      builder.append(tookMs);
      builder.append(StringDecoder.decode("ms"));
      builder.append(StringDecoder.decode(", "));
      builder.append(bodySize);
      builder.append(StringDecoder.decode(" doyb"));
      builder.append(')');
      Headers responseHeaders = response.headers();
      int responseHeaderCount = responseHeaders.size();
      for (int i = 0; i < responseHeaderCount; i++) {
         logHeader(builder, responseHeaders, i);
      }

      // hasBody is false for HEAD requests and for codes such as 204 and 304 that carry no body.
      if (!HttpHeaders.hasBody(response)) {
         builder.append(StringDecoder.decode("<HN -E PTD-T"));
      } else if (isEncoded(response.headers())) {
         builder.append(StringDecoder.decode("<HcdeDny)Tdt etPo d-o-bTi e( mNEo d"));
      } else {
         BufferedSource source = responseBody.source();
         // Buffers the whole body inside the source without consuming it, so the caller can still
         // read the response.
         source.request(Long.MAX_VALUE);
         Buffer buffer = source.buffer();
         Long gzippedLength = null;
         // When the encoding header matches, the compressed size is recorded, and a clone is
         // decompressed so that the response's own buffer stays intact.
         if (StringDecoder.decode("gzpi").equalsIgnoreCase(responseHeaders.get(StringDecoder.decode("CEoceno-tnitndng")))) {
            gzippedLength = buffer.size();
            GzipSource gzipSource = new GzipSource(buffer.clone());
            try {
               buffer = new Buffer();
               buffer.writeAll(gzipSource);
            } finally {
               gzipSource.close();
            }
         }

         MediaType contentType = responseBody.contentType();
         if (contentType != null) {
            // The response charset falls back to UTF8, the same default used for the request.
            charset = contentType.charset(charset);
         }

         // A binary body gets a size summary and an early return, which skips the closing size
         // line below.
         if (!isPlaintext(buffer)) {
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode("<HnE(-  i  aPTbyDNrT-")).append(buffer.size())
                  .append(StringDecoder.decode("-debto)oebtidt yym "));
            return response;
         }

         // A declared length of 0 skips the text, while an unknown length (-1) is still read.
         if (contentLength != 0L) {
            builder.append(StringDecoder.decode(""));
            // Reads from a clone so that the response body is not drained.
            String bodyString = buffer.clone().readString(charset);
            try {
               // A body with any other HTTP code is traced in full; a 200 body that does not parse
               // as a JSON object with an integer status is also traced in full.
               if (response.code() != 200) {
                  builder.append(bodyString);
               } else {
                  // Only bodies whose status field reports a failure are traced
                  JsonObject json = new JsonParser().parse(bodyString).getAsJsonObject();
                  if (json.has(StringDecoder.decode("sautst"))) {
                     int status = json.get(StringDecoder.decode("sautst")).getAsInt();
                     // For example, a status of 500 or 0 appends the body, while 1 or 200 leaves
                     // it out of the trace.
                     if (status != 1 && status != 200) {
                        builder.append(bodyString);
                     }
                  }
               }
            } catch (Exception e) {
               // A 200 body that cannot be parsed is traced in full, and the response is still
               // returned.
               builder.append(bodyString);
            }
         }

         // A gzipped body reports both sizes; for example, 300 compressed bytes that expand to
         // 1200 show both 1200 and 300.
         if (gzippedLength != null) {
            builder.append(StringDecoder.decode("<H  TDN P--TE(")).append(buffer.size()).append(StringDecoder.decode("-byte, "))
                  .append(gzippedLength).append(StringDecoder.decode("--deod)tpgb yiybzep"));
         } else {
            builder.append(StringDecoder.decode("<H  TDN P--TE(")).append(buffer.size()).append(StringDecoder.decode("-db o)tyyeb"));
         }
      }

      return response;
   }

   /**
    * Returns false when the encoding header is missing or equals either accepted decoded value
    * (ignoring case), so only other encodings count as encoded.
    */
   public static boolean isEncoded(Headers headers) {
      String encoding = headers.get(StringDecoder.decode("CEoceno-tnitndng"));
      return encoding != null && !encoding.equalsIgnoreCase(StringDecoder.decode("idntieyt"))
            && !encoding.equalsIgnoreCase(StringDecoder.decode("gzpi"));
   }

   // Treats the body as text when its first code points contain no control characters
   public static boolean isPlaintext(Buffer buffer) {
      try {
         Buffer prefix = new Buffer();
         // At most 64 bytes are inspected; a 10-byte body copies all 10.
         long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
         buffer.copyTo(prefix, 0L, byteCount);
         // At most 16 code points are checked, and an empty buffer counts as text.
         for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
            int c = prefix.readUtf8CodePoint();
            if (Character.isISOControl(c) && !Character.isWhitespace(c)) {
               return false;
            }
         }
         return true;
      } catch (EOFException e) {
         return false;
      }
   }

   /**
    * Appends one header's name and value, with the value replaced by a fixed mask when the name is
    * in redactedHeaders.
    */
   public final void logHeader(StringBuilder builder, Headers headers, int i) {
      String value = this.redactedHeaders.contains(headers.name(i)) ? StringDecoder.decode("\u2588\u2588") : headers.value(i);
      builder.append(headers.name(i));
      builder.append(StringDecoder.decode(": "));
      builder.append(value);
   }
}
