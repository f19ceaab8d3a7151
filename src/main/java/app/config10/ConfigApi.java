/*
 * Declares a Retrofit call that POSTs a form-encoded section_utimes field to a caller-supplied
 * relative path.
 */
package app.config10;

import retrofit2.http.Path;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.Call;
import app.response.ApiResponse;

public interface ConfigApi {
    @FormUrlEncoded
    @POST("{path}")
    Call<ApiResponse<Object>> fetchSection(@Path("path") String path, @retrofit2.http.Field("section_utimes") String sectionUtimes);
}
