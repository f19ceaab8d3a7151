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
import http.Field2;
import retrofit2.http.FormUrlEncoded;
import http.Post;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

/**
 * Endpoints bound to the Call service.
 */
@ServiceBinding(service = ServiceType.Call)
public interface CallApi {
    @Post("connection/recall")
    @FormUrlEncoded
    Object recallConnection(@Field2("scene") String scene, @Field2("target_uid") String targetUid, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * Returns a Flow instead of suspending. The whole request is the given FormBody.
     */
    @Post("special_sub_rel/get_fake_videos")
    Flow<FakeVideoData> getFakeVideos(@Body FormBody formBody);

    @Post("connection/fake_call_report")
    @FormUrlEncoded
    Object reportFakeCall(@Field2("action") String action, @Field2("channel_id") String channelId, @Field2("target_uid") String targetUid, @Field2("secs") int secs, @Field2("event") String event, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * Many adjacent String parameters share one type, so swapping two arguments still compiles and
     * sends wrong fields. isExperienceCallV2 is a boxed Integer, unlike the primitive ints
     * elsewhere, so callers may pass null.
     */
    @Post("connection/connection_verify")
    @FormUrlEncoded
    Object verifyConnection(@Field2("call_uid") String callUid, @Field2("called_uid") String calledUid, @Field2("connect_type") String connectType, @Field2("channel_id") String channelId, @Field2("scene") String scene, @Field2("video_url") String videoUrl, @Field2("from") String from, @Field2("call_from") String callFrom, @Field2("call_tag_id") String callTagId, @Field2("meet_match_tag") String meetMatchTag, @Field2("is_experience_call_v2") Integer isExperienceCallV2, @Field2("cou_code") String couCode, @Field2("direct_from") String directFrom, @Field2("private_room_call_id") String privateRoomCallId, @Field2("reco_anchor_tag") String recoAnchorTag, @Field2("from_tab") String fromTab, @Field2("anc_lans") String ancLans, Continuation<? super ApiResponse<CallData>> continuation);

    @Post("connection/not_answered")
    @FormUrlEncoded
    Object reportNotAnswered(@Field2("action") String action, @Field2("wait_secs") int waitSecs, @Field2("channel_id") String channelId, @Field2("end_reason") int endReason, @Field2("answered") int answered, @Field2("target_uid") String targetUid, @Field2("connect_type") String connectType, @Field2("scene") String scene, @Field2("is_live") boolean isLive, @Field2("match_id") String matchId, Continuation<? super ApiResponse<Void>> continuation);

    /**
     * The three timestamps are longs and secs is an int. Passing one where the other is expected
     * changes the field that is sent.
     */
    @Post("connection/connection_report")
    @FormUrlEncoded
    Object reportConnection(@Field2("session_status") String sessionStatus, @Field2("session_begin") long sessionBegin, @Field2("session_end") long sessionEnd, @Field2("secs") int secs, @Field2("now_time") long nowTime, @Field2("channel_id") String channelId, @Field2("end_reason") int endReason, @Field2("target_uid") String targetUid, @Field2("face_reports") String faceReports, Continuation<? super ApiResponse<CallReportData>> continuation);

    @Post("experience_call/get_anchor")
    Object getExperienceAnchor(@Body FormBody formBody, Continuation<? super ApiResponse<RandomMatchAnchorData>> continuation);

    /**
     * Like getFakeVideos, this returns a Flow and takes a FormBody.
     */
    @Post("special_sub_rel/consume_fake_video")
    Flow<FakeVideoTimes> consumeFakeVideo(@Body FormBody formBody);
}
