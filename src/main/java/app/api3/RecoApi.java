/*
 * Declares the Retrofit endpoints bound to the Reco service that fetch recommendation data. These
 * cover photo walls; video, voice, game, tag and following room pages; nearby users; live feeds;
 * greetings; speech groups; recommended videos; and the photo switch list. Each call posts its
 * paging and filter values as form fields, or as a caller-built FormBody, and resumes the trailing
 * Continuation with an ApiResponse. That response wraps either a plain list or a RefreshInfo page.
 * RecoHelper calls getPhotoSwitch with an empty form body for Java callers.
 */
package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.GreetingData;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.SpeechGroup;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;

import api.ApiResponse;
import api.FormBodyHolder;
import api.ServiceBinding;
import api.ServiceType;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ServiceBinding(service = ServiceType.Reco)
public interface RecoApi {
    /**
     * 获取主播列表数据
     * @param from 来源
     * @param purpose 请求目的
     * @param interests 多个id逗号分割
     * @param req_type 不同的调取场景标识
     * @param req_id 请求标记
     */
    @POST("reco/photo_wall_mix")
    @FormUrlEncoded
    Object getPhotoWallMix(@Field("page") int page,
                           @Field("page_size") int pageSize,
                           @Field("from") String from,
                           @Field("purpose") String purpose,
                           @Field("interests") String interests,
                           @Field("req_type") String req_type,
                           @Field("req_id") long req_id,
                           Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * get UserInfo List
     * @param uid uids
     * @param fields   需要返回的字段
     */
    @POST("user/info_list")
    @FormUrlEncoded
    Object getUserInfoList(@Field("uids") String uid,
                           @Field("fields") String fields,
                           Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * Sends req_id as a decimal long and option as an int. A null countryCode, languageCode or
     * sub_tab drops that field from the form instead of sending it empty.
     */
    @POST("live/list_video_room_paging")
    @FormUrlEncoded
    Object listVideoRoomPaging( @Field("page") int page,
                                @Field("page_size") int pageSize,
                                @Field("from") String from,
                                @Field("purpose") String purpose,
                                @Field("interests") String interests,
                                @Field("req_type") String req_type,
                                @Field("sub_tab") String sub_tab,
                                @Field("req_id") long req_id,
                                @Field("option") int option,
                                @Field("cou_code") String countryCode,
                                @Field("lan_code") String languageCode,
                                Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /**
     * Sends only gender and returns the same GreetingData model as getGreetingCou, which posts to
     * a different path.
     */
    @POST("reco/greeting_fit")
    @FormUrlEncoded
    Object getGreetingFit( @Field("gender") String gender,
                           Continuation<? super ApiResponse<GreetingData>> continuation );

    /**
     * Pages by page number alone, with no page_size field, so the page size is not set by this
     * request.
     */
    @POST("reco/videos")
    @FormUrlEncoded
    Object getRecoVideos( @Field("page") int page,
                           Continuation<? super ApiResponse<ArrayList<RecoVideoEntity>>> continuation );

    /**
     * Carries the widest filter set of the photo-wall calls. On top of the fields getPhotoWallMix
     * sends, it adds option, cou_code, lan_code and reco_anchor_tag, the last filled from
     * recoAnchor.
     */
    @POST("reco/photo_wall_ww_real")
    @FormUrlEncoded
    Object getPhotoWallWwReal(@Field("page") int page,
                              @Field("page_size") int pageSize,
                              @Field("from") String from,
                              @Field("purpose") String purpose,
                              @Field("interests") String interests,
                              @Field("req_type") String req_type,
                              @Field("option") int option,
                              @Field("cou_code") String cou_code,
                              @Field("lan_code") String lan_code,
                              @Field("reco_anchor_tag") String recoAnchor,
                              @Field("req_id") long req_id,
                              Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * The uid field is filled from random_uid, so the server receives the caller's value under the
     * plain name uid.
     */
    @POST("reco/near_by")
    @FormUrlEncoded
    Object getNearBy(@Field("page") int page, @Field("uid") String random_uid,
                     Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * Sends the same two fields as getNearBy, posted to reco/nearby_cou instead.
     */
    @POST("reco/nearby_cou")
    @FormUrlEncoded
    Object getNearbyCou( @Field("page") int page,
                         @Field("uid") String random_uid,
                         Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    @POST( "reco/speech_group" )
    Object getSpeechGroup( @Body FormBody body,
                           Continuation<? super ApiResponse<SpeechGroup>> continuation );

    /**
     * Needs only page and req_id, unlike video-room paging, and returns the same RefreshInfo page
     * type.
     */
    @POST("live/list_voice_room_paging")
    @FormUrlEncoded
    Object listVoiceRoomPaging( @Field("page") int page,
                                @Field("req_id") long req_id,
                                Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /**
     * Sends the same two fields as listVoiceRoomPaging, posted to the game-room path.
     */
    @POST("live/list_game_room_paging")
    @FormUrlEncoded
    Object listGameRoomPaging( @Field("page") int page,
                                @Field("req_id") long req_id,
                                Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /**
     * live_tag_param carries the tag value, and first_anchor_uid is filled from reco_uid. The
     * other fields match the video-room paging call minus sub_tab, option and the country and
     * language codes.
     */
    @POST("live/tag_video_room_paging")
    @FormUrlEncoded
    Object listTagVideoRoomPaging( @Field("page") int page,
                                   @Field("page_size") int pageSize,
                                   @Field("from") String from,
                                   @Field("purpose") String purpose,
                                   @Field("interests") String interests,
                                   @Field("req_type") String req_type,
                                   @Field("live_tag_param") String live_tag_param,
                                   @Field("first_anchor_uid") String reco_uid,
                                   @Field("req_id") long req_id,
                                   Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation
    );

    /**
     * 得到匹配的话术
     * @param gender 性别
     */
    @POST( "reco/greeting_cou" )
    @FormUrlEncoded
    Object getGreetingCou( @Field("gender") String gender,
                          Continuation<? super ApiResponse<GreetingData>> continuation );

    /**
     * Has no page field, so req_id is the only value this request sends.
     */
    @POST("live/list_live_room_following")
    @FormUrlEncoded
    Object listFollowingLiveRooms( @Field("req_id") long req_id,
                                  Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation);

    /**
     * Sends the same seven fields as getPhotoWallMix under a different path. It returns a plain
     * ArrayList rather than a RefreshInfo page.
     */
    @POST("reco/photo_wall_live_mix")
    @FormUrlEncoded
    Object getPhotoWallLiveMix( @Field("page") int page,
                               @Field("page_size") int pageSize,
                               @Field("from") String from,
                               @Field("purpose") String purpose,
                               @Field("interests") String interests,
                               @Field("req_type") String req_type,
                               @Field("req_id") long req_id,
                                Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation
    );

    /**
     * A null first_live_id, first_source or session_id is left out of the form, so only page is
     * sure to be sent.
     */
    @POST("live/list_live_feed")
    @FormUrlEncoded
    Object listLiveFeed( @Field("page") int page,
                         @Field("first_live_id") String first_live_id,
                         @Field("first_source") String first_source,
                         @Field("session_id") String session_id,
                         Continuation<? super ApiResponse<RefreshInfo<UserInfo>>> continuation );


    /**
     * Static holder for the Java-side shortcut to getPhotoSwitch.
     */
    final class RecoHelper {
        /**
         * Passes the shared empty form body and the caller's raw Continuation through. It returns
         * the suspend call's result unchanged: either the suspension marker or the ApiResponse.
         */
        public static Object getPhotoSwitchDefault( RecoApi _this, Continuation continuation ) {
            return _this.getPhotoSwitch( FormBodyHolder.getEmptyFormBody(), continuation );
        }
    }

    /**
     * Returns users in a LinkedList rather than the ArrayList the other list calls use.
     * getPhotoSwitchDefault calls it with no form fields at all.
     */
    @POST("reco/photo_switch")
    Object getPhotoSwitch( @Body FormBody body,
                           Continuation<? super ApiResponse<LinkedList<UserInfo>>> continuation );

}
