/*
 * Declares two suspend form POSTs bound to the Feedback service. uploadTmpFile registers a
 * temporary upload by file name and returns CheckUpload. addFeedback submits a message with extra
 * content and a contact id. Both paths begin with a slash, so Retrofit resolves them from the host
 * root and drops any path in the base URL.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.FeedbackModel;

import kotlin.coroutines.Continuation;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.Feedback)
public interface FeedbackApi {

    //上传临时文件
    @FormUrlEncoded
    @POST( "/sapi/media/mw/upload_tmp" )
    Object uploadTmpFile( @Field("filename") String filename,
                          Continuation<? super ApiResponse<CheckUpload>> continuation );

    @FormUrlEncoded
    @POST("/api/feedback/feedback/add_feedback")
    Object addFeedback( @Field("msg") String msg,
                        @Field("ext_content") String extContent,
                        @Field("whatsappid") String whatsappId,
                        Continuation<? super ApiResponse<FeedbackModel>> continuation );
}
