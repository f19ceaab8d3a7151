package app.http;

import annotations.Field;
import annotations.FieldMap;
import annotations.FormUrlEncoded;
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
