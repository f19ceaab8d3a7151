/*
 * OkHttp interceptor that passes each request down the chain; when the rest of the chain throws,
 * it builds a response from the exception.
 */
package app.net.api;

import StringDecoder.StringDecoder;
import image.glide.GlideOptionsFactory;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response response;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A failed call is turned into a synthetic response instead of an exception
            ResponseBody create = ResponseBody.Companion.create(GlideOptionsFactory.appendException("", new StringBuilder(), e), MediaType.Companion.parse(StringDecoder.decode("ai;=ljsp/einfnuotoprctasa8-hct")));
            String host = chain.request().url().host();
            // Code 90000 lies outside 200 to 299, so isSuccessful is false. The message joins the
            // host and the exception message, which may be null, and build needs the request and
            // protocol set here.
            response = new Response.Builder().code(90000).message(String.format(StringDecoder.decode("%esp=ox=%:sEit>nc"), Arrays.copyOf(new Object[]{host, e.getMessage()}, 2))).request(request).body(create).protocol(Protocol.HTTP_1_1).build();
        }
        return response;
    }
}
