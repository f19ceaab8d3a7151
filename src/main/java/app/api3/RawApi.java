/*
 * Declares suspend GET downloads from absolute URLs that the caller supplies through @Url.
 * @Streaming leaves the body unbuffered, so the caller must read and close it. downloadRange also
 * sets the RANGE header and returns the whole Response with its status.
 */
package app.api3;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RawApi {

    @Streaming
    @GET
    Object download( @Url String url,
                     Continuation<? super ResponseBody> continuation );

    @Streaming
    @GET
    Object downloadRange( @Header("RANGE") String RANGE, @Url String url,
                          Continuation<? super Response<ResponseBody>> continuation );
}
