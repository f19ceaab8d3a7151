/*
 * Declares one suspend form POST, bound to the CommonConfig service, that sends the caller's group
 * name as the group field and resumes with an AppConfigModel inside an ApiResponse.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.AppConfigModel;

import kotlin.coroutines.Continuation;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取应用配置
 */
@ServiceBinding(service = ServiceType.CommonConfig)
public interface AppConfigApi {
    @FormUrlEncoded
    @POST("api/appconfig/config/get")
    Object getAppConfig(@Field("group") String groupName,
                        Continuation<? super ApiResponse<AppConfigModel>> continuation);
}
