package app.http;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import annotations.Post;

import app.network.Call2;
import app.response.ApiResponse;

import com.google.gson.JsonElement;

import java.util.Map;

public interface JsonApi {
    /**
     * Form-encoded POST with one named field plus every entry of the parameter map.
     */
    @Post
    @FormUrlEncoded
    Call2<ApiResponse<JsonElement>> fetchJson(@Field String name, @FieldMap Map<String, Object> parameters);
}
