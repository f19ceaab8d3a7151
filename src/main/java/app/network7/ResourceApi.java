/*
 * Declares two form-encoded POST calls in Kotlin suspend style, using a trailing Continuation.
 * Each call goes to a caller-supplied URL with one update-times field and yields the HTTP response
 * wrapping an ApiResponse.
 */
package app.network7;

import retrofit2.Response;
import app.response.ApiResponse;

import com.prirerex.lib.offline_resource.model.ResourceConfig;
import com.prirerex.lib.offline_resource.model.SSRConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ResourceApi {
   @FormUrlEncoded
   @POST
   Object fetchResourceConfig(@Url String url, @Field("resource_utimes") String updateTimes, Continuation<? super Response<ApiResponse<ResourceConfig>>> continuation);

   @FormUrlEncoded
   @POST
   Object fetchSsrConfig(@Url String url, @Field("ssr_utimes") String updateTimes, Continuation<? super Response<ApiResponse<SSRConfig>>> continuation);
}
