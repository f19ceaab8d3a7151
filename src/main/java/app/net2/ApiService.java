package app.net2;

import app.model.AccountData;
import app.model.ConfigData;
import app.response.ApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import http.Post;
import retrofit2.http.Url;

import java.util.HashMap;

/**
 * Each call posts the entries of dataMap as form-encoded fields to the full URL given, and
 * delivers its result through the continuation.
 */
public interface ApiService {
  @FormUrlEncoded
  @Post
  Object fetchConfig(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<ConfigData>> continuation);

  /**
   * fetchAccount and fetchSession share the AccountData response type and differ only in the URL
   * and fields passed.
   */
  @FormUrlEncoded
  @Post
  Object fetchAccount(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<AccountData>> continuation);

  @FormUrlEncoded
  @Post
  Object fetchSession(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<AccountData>> continuation);
}
