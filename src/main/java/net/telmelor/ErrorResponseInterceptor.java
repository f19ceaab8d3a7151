/*
 * Lets no exception from the rest of the OkHttp chain propagate. Any failure becomes a synthetic
 * 400 response over HTTP/1.1 whose body ends with the exception message, so callers always receive
 * a response.
 */
package net.telmelor;

import StringDecoder.StringDecoder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ErrorResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            ResponseBody responseBody = ResponseBody.Companion.create(MediaType.Companion.get(StringDecoder.decode("ai;=ljsp/einfnuotoprctasa8-hct")), StringDecoder.decode("") + e.getMessage());
            // The status message is formatted from the request host and the exception message.
            response = new Response.Builder().code(400)
                    .message(String.format(StringDecoder.decode("%esp=ox=%:sEit>nc"), chain.request().url().host(), e.getMessage()))
                    .request(request)
                    .body(responseBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }
        return response;
    }
}
