/*
 * Declares the call service's Retrofit calls: recalling a connection, verifying one before it
 * starts, reporting fake calls, unanswered calls and finished connections, fetching an
 * experience-call anchor, and reading or consuming fake videos. Report and verify calls suspend
 * through a trailing Continuation. The two fake-video calls take a prebuilt FormBody and return a
 * Flow of the model.
 */
package app.api3;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import com.prirerex.lite.vibe.app.lib_commons.model.CallData;
import com.prirerex.lite.vibe.app.lib_commons.model.CallReportData;
import com.prirerex.lite.vibe.app.lib_commons.model.FakeVideoData;
import com.prirerex.lite.vibe.app.lib_commons.model.FakeVideoTimes;
import com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceBinding(service = ServiceType.Call)
public interface CallApi {
    @POST("connection/recall")
    @FormUrlEncoded
    Object recallConnection(@Field("scene") String scene, @Field("target_uid") String targetUid, Continuation<? super ApiResponse<Void>> continuation);

    @POST("special_sub_rel/get_fake_videos")
    Flow<FakeVideoData> getFakeVideos(@Body FormBody formBody);

    @POST("connection/fake_call_report")
    @FormUrlEncoded
    Object reportFakeCall(@Field("action") String action, @Field("channel_id") String channelId, @Field("target_uid") String targetUid, @Field("secs") int secs, @Field("event") String event, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * isExperienceCallV2 is a boxed Integer, so passing null omits is_experience_call_v2 from the
     * form, while a number is sent as its digits; the same omission applies to every null String
     * here.
     */
    @POST("connection/connection_verify")
    @FormUrlEncoded
    Object verifyConnection(@Field("call_uid") String callUid, @Field("called_uid") String calledUid, @Field("connect_type") String connectType, @Field("channel_id") String channelId, @Field("scene") String scene, @Field("video_url") String videoUrl, @Field("from") String from, @Field("call_from") String callFrom, @Field("call_tag_id") String callTagId, @Field("meet_match_tag") String meetMatchTag, @Field("is_experience_call_v2") Integer isExperienceCallV2, @Field("cou_code") String couCode, @Field("direct_from") String directFrom, @Field("private_room_call_id") String privateRoomCallId, @Field("reco_anchor_tag") String recoAnchorTag, @Field("from_tab") String fromTab, @Field("anc_lans") String ancLans, Continuation<? super ApiResponse<CallData>> continuation);

    /**
     * is_live is written as true or false; wait_secs, end_reason and answered are ints and are
     * always sent.
     */
    @POST("connection/not_answered")
    @FormUrlEncoded
    Object reportNotAnswered(@Field("action") String action, @Field("wait_secs") int waitSecs, @Field("channel_id") String channelId, @Field("end_reason") int endReason, @Field("answered") int answered, @Field("target_uid") String targetUid, @Field("connect_type") String connectType, @Field("scene") String scene, @Field("is_live") boolean isLive, @Field("match_id") String matchId, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * session_begin, session_end and now_time are longs sent as decimal text, and face_reports is
     * a single string field, so any structured report must be serialised by the caller.
     */
    @POST("connection/connection_report")
    @FormUrlEncoded
    Object reportConnection(@Field("session_status") String sessionStatus, @Field("session_begin") long sessionBegin, @Field("session_end") long sessionEnd, @Field("secs") int secs, @Field("now_time") long nowTime, @Field("channel_id") String channelId, @Field("end_reason") int endReason, @Field("target_uid") String targetUid, @Field("face_reports") String faceReports, Continuation<? super ApiResponse<CallReportData>> continuation);

    @POST("experience_call/get_anchor")
    Object getExperienceAnchor(@Body FormBody formBody, Continuation<? super ApiResponse<RandomMatchAnchorData>> continuation);

    @POST("special_sub_rel/consume_fake_video")
    Flow<FakeVideoTimes> consumeFakeVideo(@Body FormBody formBody);
}
