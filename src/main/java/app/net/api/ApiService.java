/*
 * Declares one form-encoded POST to a URL given per call, sending the map as fields and expecting
 * a map inside ApiResponse.
 */
package app.net.api;

import retrofit2.http.FieldMap;
import retrofit2.http.Url;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.Call;
import app.response.ApiResponse;

import java.util.Map;

public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<ApiResponse<Map<String, Object>>> request(@Url String str, @FieldMap Map<String, String> map);
}
