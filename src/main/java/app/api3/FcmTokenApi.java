/*
 * Declares one suspend form POST, bound to the SubFcmToken service, that sends the FCM token as
 * the ftk field. It resumes with an ApiResponse whose data is untyped Object.
 */
package app.api3;

import kotlin.coroutines.Continuation;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.SubFcmToken)
public interface FcmTokenApi {

    //发送fcmToken，订阅FCM主题
    @FormUrlEncoded
    @POST("device/sub_fcm_topic_async")
    Object subscribeFcmTopic(@Field("ftk") String fcm_token,
                             Continuation<? super ApiResponse<Object>> continuation);
}
