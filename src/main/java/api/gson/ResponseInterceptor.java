/*
 * Passes each request on and returns the chain's response unchanged.
 */
package api.gson;

import StringDecoder.StringDecoder;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Response response = chain.proceed(request);
      response.request();
      return response;
   }

   /**
    * Charset.forName throws if the name is not supported, so construction can fail here.
    */
   public ResponseInterceptor() {
      Charset.forName(StringDecoder.decode("U-F8T"));
   }
}
