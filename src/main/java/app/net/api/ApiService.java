package app.net.api;

import retrofit2.http.FieldMap;
import retrofit2.http.Url;
import MkM.fI;
import MkM.zm;
import app.network.Call2;
import app.response.ApiResponse;

import java.util.Map;

public interface ApiService {
    /**
     * Each call passes its own URL; the map carries the request fields.
     */
    @fI
    @zm
    Call2<ApiResponse<Map<String, Object>>> request(@Url String str, @FieldMap Map<String, String> map);
}
