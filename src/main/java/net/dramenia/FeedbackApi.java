/*
 * Declares three form-encoded POST calls as Retrofit suspend methods, each given its full target
 * URL per call through @Url. Results come back as ApiResponse wrappers through the Continuation. A
 * nested helper fills default values for submitFeedback according to a bit mask.
 */
package net.dramenia;

import StringDecoder.StringDecoder;

import app.error.ApiResponse;

import com.prirerex.lib.goldeneye.model.FeedbackEntry;
import com.prirerex.lib.goldeneye.model.UploadData;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FeedbackApi {
    @POST
    @FormUrlEncoded
    Object submitFeedback(@Url String str, @Field("ext_content") String str2, @Field("msg") String str3, @Field("for_apm") String str4, @Field("feedback_id") String str5, Continuation<? super ApiResponse<FeedbackEntry>> continuation);

    @POST
    @FormUrlEncoded
    Object updateTaskStatus(@Url String str, @Field("task_id") String str2, @Field("status") String str3, @Field("info") String str4, Continuation<? super ApiResponse<Object>> continuation);

    @POST
    @FormUrlEncoded
    Object uploadFile(@Url String str, @Field("filename") String str2, Continuation<? super ApiResponse<UploadData>> continuation);

    final class FeedbackApiDefaults {
        /**
         * Bit 8 of mask sets for_apm to a fixed value and bit 16 replaces feedback_id; when bit 8
         * is clear, for_apm is sent as null. For example, mask 24 applies both defaults, and mask
         * 0 sends null for_apm with the caller's str4.
         */
        public static Object submitFeedback(FeedbackApi feedbackApi, String str, String str2, String str3, String str4, Continuation continuation, int mask) {
            String forApm = null;
            if ((mask & 8) != 0) {
                forApm = StringDecoder.decode("1");
            }
            if ((mask & 16) != 0) {
                str4 = StringDecoder.decode("-1");
            }
            // The caller's str4 is sent as feedback_id unless bit 16 replaced it.
            return feedbackApi.submitFeedback(str, str2, str3, forApm, str4, continuation);
        }
    }
}
