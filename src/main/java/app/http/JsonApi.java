/*
 * Retrofit service that POSTs form-encoded fields to a URL given on each call and parses the reply
 * as an ApiResponse around a raw JsonElement.
 */
package app.http;

import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import retrofit2.Call;
import app.response.ApiResponse;

import com.google.gson.JsonElement;

import java.util.Map;

public interface JsonApi {
    @POST
    @FormUrlEncoded
    Call<ApiResponse<JsonElement>> fetchJson(@Url String name, @FieldMap Map<String, Object> parameters);
}
