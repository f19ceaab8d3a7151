/*
 * Declares Retrofit calls that each POST a form-encoded field map to a URL supplied per call; the
 * Continuation parameter makes them suspending calls that yield the parsed ApiResponse.
 * fetchAccount and fetchSession share the AccountData payload type.
 */
package app.net2;

import app.model.AccountData;
import app.model.ConfigData;
import app.response.ApiResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.HashMap;

public interface ApiService {
  @FormUrlEncoded
  @POST
  Object fetchConfig(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<ConfigData>> continuation);

  @FormUrlEncoded
  @POST
  Object fetchAccount(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<AccountData>> continuation);

  @FormUrlEncoded
  @POST
  Object fetchSession(@Url String someStr, @FieldMap HashMap<String, String> dataMap, Continuation<? super ApiResponse<AccountData>> continuation);
}
