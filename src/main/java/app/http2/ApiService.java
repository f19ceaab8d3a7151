package app.http2;

import RequestAnnotations.Field2;
import retrofit2.http.FormUrlEncoded;
import RequestAnnotations.Post;
import retrofit2.http.Url;

import app.network.Call2;
import app.response.ApiResponse;

public interface ApiService {
    /**
     * Posts the log text as a form field to a URL given per call.
     */
    @FormUrlEncoded
    @Post
    Call2<ApiResponse<Object>> sendLog(@Url String url, @Field2("log_data") String str);
}
