/*
 * Declares a form-encoded POST that sends one log_data field to a per-call URL and returns an
 * ApiResponse.
 */
package app.http2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;
import app.response.ApiResponse;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ApiResponse<Object>> sendLog(@Url String url, @Field("log_data") String str);
}
