/*
 * Declares the HTTP endpoints the live-room client calls through Retrofit. Each one is a POST to a
 * path relative to the service's base URL. The calls cover starting, pausing, resuming, entering,
 * leaving and ending a live, plus mic seats, PK connections, gift boxes and wish gifts, games,
 * rankings, follows and room management. Most methods send url-encoded form fields built from
 * their @Field arguments; those taking a FormBody send a form the caller builds whole. Methods
 * returning Flow hand back a Flow of the reply type, while those taking a Continuation are Kotlin
 * suspend functions yielding an ApiResponse or Result2 wrapper. The nested LiveApiDefaults fills
 * omitted arguments for two calls from a bit mask.
 */
package app.live.api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.prirerex.lite.vibe.app.lib_commons.model.GuideData;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshPartyInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveAnchorEarnTaskInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig;
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo;
import com.prirerex.lite.vibe.app.live.data.PlayGameAllRewardInfo;
import com.prirerex.lite.vibe.app.live.data.RechargeRewardInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.google.gson.JsonObject;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;

import api.gson.Result2;

import app.paging3.PagedResponse;

import app.live.ctrl.PkMissionInfo;
import app.live.ctrl.PkRoomState;

import app.live.model2.ContentLink;
import app.live.model2.DailyCoinConfig;
import app.live.model2.EmojiListResponse;
import app.live.model2.GameEntranceConfig;
import app.live.model2.GiftRecord;
import app.live.model2.GiftRoundInfo;
import app.live.model2.GiftRoundReward;
import app.live.model2.GiftSenderInfo;
import app.live.model2.IncomeBeansInfo;
import app.live.model2.LiveGameBundle;
import app.live.model2.LiveMicState;
import app.live.model2.LiveRoomInfo2;
import app.live.model2.ManagerListResponse;
import app.live.model2.MatchTimeInfo;
import app.live.model2.MemberList;
import app.live.model2.PagedList;
import app.live.model2.RankPageData;
import app.live.model2.RoomDetail;
import app.live.model2.RoomSummary;
import app.live.model2.RoomTaskInfo;
import app.live.model2.RoomTypeStatus;
import app.live.model2.RoundStatus;
import app.live.model2.RulesListResponse;
import app.live.model2.SmallWindowConfig;
import app.live.model2.SpecieDetail;
import app.live.model2.AcDurationInfo;
import app.live.model2.LiveSession;
import app.live.model2.UpdateList;
import app.live.model2.UserCard;
import app.live.model2.UserInfo2;
import app.live.model2.UserProfile3;

import app.liveroom.model.StreamStatsInfo;

/**
 * Tagged with ServiceType.Content. The interface holds no state of its own: each method maps one
 * call to one request, and any value that links calls, such as a live_id, is carried between them
 * by the caller.
 */
@ServiceBinding(service = ServiceType.Content)
public interface LiveApiService {
    @FormUrlEncoded
    @POST("live/accept_connect")
    Flow<Unit> acceptConnect(@Field("live_id") String liveId, @Field("op") int op);

    @POST("live/pk_again_connect")
    Flow<MatchTimeInfo> acceptPkAgainInvite(@Body FormBody formBody);

    @FormUrlEncoded
    @POST("live/activity_entrance")
    Flow<ContentLink> activityEntrance(@Field("activity_id") String activityId, @Field("anchor_uid") String anchorUid, @Field("room_type") int roomType, @Field("is_need_room_type") int isNeedRoomType);

    @FormUrlEncoded
    @POST("game/click")
    Flow<Unit> anchorGameClick(@Field("game_id") String gameId);

    @FormUrlEncoded
    @POST("game/anchor_specie")
    Flow<SpecieDetail> anchorSpecies(@Field("uid") String uid);

    /**
     * Like endPkPlaying and acceptPkAgainInvite, this connect call takes a caller-built FormBody,
     * so the field names sent are not fixed in this interface.
     */
    @POST("live/cancel_connect")
    Flow<Unit> cancelConnect(@Body FormBody formBody);

    /**
     * The Continuation parameter makes this a Kotlin suspend function. From Kotlin it is called
     * with callAbility alone and suspends until the reply arrives, yielding ApiResponse<Object>.
     */
    @FormUrlEncoded
    @POST("live/change_call_ability")
    Object changeCallAbility(@Field("call_ability") int callAbility, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("client_report/event")
    Flow<Unit> clientReport(@Field("event") String event, @Field("mic_off_duration") int micOffDuration, @Field("live_id") String liveId, @Field("item_id") String itemId);

    @FormUrlEncoded
    @POST("emoji/big_send")
    Flow<Object> emojiBigSend(@Field("live_id") String liveId, @Field("emoji_id") int emojiId);

    /**
     * Suspends until the server answers, then yields StreamStatsInfo inside ApiResponse.
     * end_reason is passed through as the caller's text.
     */
    @FormUrlEncoded
    @POST("live/end")
    Object endLive(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, @Field("end_reason") String endReason, Continuation<? super ApiResponse<StreamStatsInfo>> continuation);

    @POST("live/end_connect")
    Flow<Unit> endPkPlaying(@Body FormBody formBody);

    @POST("live/verify")
    Flow<RoomTypeStatus> enterClassicRoom(@Body FormBody formBody);

    /**
     * oper_id is an int, so it is always in the form. Any of the five string fields left null is
     * dropped from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("live/enter")
    Object enterLive(@Field("anchor_uid") String anchorUid, @Field("source") String source, @Field("live_id") String liveId, @Field("oper_id") int operId, @Field("ext") String ext, @Field("live_session_id") String liveSessionId, Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    @FormUrlEncoded
    @POST("user_relation/follow_room")
    Flow<Object> followRoom(@Field("live_id") String liveId, @Field("type") String type);

    /**
     * The reply is a PagedResponse of UserInfo2, filtered by the tab text the caller passes.
     */
    @FormUrlEncoded
    @POST("live/mic_applicant_list")
    Flow<PagedResponse<UserInfo2>> getMicApplicantList(@Field("tab") String tab, @Field("live_id") String liveId);

    @POST("live/get_anchor_reco_chat_room")
    Flow<LiveSession> getAnchorRecoChatRoom(@Body FormBody formBody);

    @FormUrlEncoded
    @POST("game/bonus_info")
    Flow<PlayGameAllRewardInfo> getBonusInfo(@Field("live_id") String liveId);

    /**
     * Sends room_id before live_id, the same pair and order that roomFansRanking and
     * weeklyRankOfFans use.
     */
    @FormUrlEncoded
    @POST("live/rank_fans_daily")
    Flow<MemberList> getDailyFansRanking(@Field("room_id") String roomId, @Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("emoji/big_list_in_live")
    Flow<EmojiListResponse> getEmojiList(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/get_gift_box_round")
    Flow<RoundStatus> getGiftBoxRound(@Field("live_id") String liveId);

    /**
     * round_id is an int here and in requestWinCollectReward, so the round number read from
     * getGiftBoxRound's RoundStatus can be passed straight back.
     */
    @FormUrlEncoded
    @POST("live/get_gift_box_schedule")
    Flow<AcDurationInfo> getGiftBoxSchedule(@Field("live_id") String liveId, @Field("round_id") int roundId);

    @FormUrlEncoded
    @POST("live/live_profile_card")
    Flow<RoomDetail> getLiveCard(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/get_profile")
    Flow<PartyProfileInfo> getLiveProfile(@Field("live_id") String liveId, @Field("room_type") int roomType);

    /**
     * Paging uses two ints that are always sent. For example, page 1 with size 20 sends
     * page=1&page_size=20. Whether numbering starts at 0 or 1 is left to the caller and the
     * server.
     */
    @FormUrlEncoded
    @POST("live/room_members")
    Object getMembersList(@Field("live_id") String liveId, @Field("page") int page, @Field("page_size") int pageSize, Continuation<? super ApiResponse<PagedList>> continuation);

    /**
     * Unlike getMembersList, this call returns a Flow of RoomSummary and adds a tag field to pick
     * the ranking.
     */
    @FormUrlEncoded
    @POST("live/member_intimacy_ranking")
    Flow<RoomSummary> getMembersRanking(@Field("live_id") String liveId, @Field("tag") String tag, @Field("page") int page, @Field("page_size") int pageSize);

    @FormUrlEncoded
    @POST("live/mic_list")
    Flow<LiveRoomInfo> getMicList(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/manage")
    Flow<Object> manageLive(@Field("action") String action, @Field("live_id") String liveId, @Field("target_uid") String targetUid);

    /**
     * Sends eight form fields. invite_id, from, scene and live_session_id may be null, and
     * Retrofit then leaves those keys out. micActionWithDefaults below always calls this with a
     * null inviteId.
     */
    @FormUrlEncoded
    @POST("live/mic_action")
    Flow<LiveMicState> micAction(@Field("action") String action, @Field("mic_id") int micId, @Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("invite_id") String inviteId, @Field("from") String from, @Field("scene") String scene, @Field("live_session_id") String liveSessionId);

    @FormUrlEncoded
    @POST("live/mic_action_accept")
    Flow<Unit> micActionAccept(@Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("invite_id") String inviteId, @Field("from") String from);

    /**
     * Approval identifies the request by an int id, while micActionAccept identifies it by the
     * invite_id string.
     */
    @FormUrlEncoded
    @POST("live/mic_action_approve")
    Flow<Unit> micActionApprove(@Field("live_id") String liveId, @Field("target_uid") String targetUid, @Field("id") int id, @Field("from") String from);

    @FormUrlEncoded
    @POST("live/mic_action_invite")
    Flow<Unit> micActionInvite(@Field("live_id") String liveId, @Field("target_uid") String targetUid);

    @FormUrlEncoded
    @POST("live/mic_action_report")
    Flow<Object> micActionReport(@Field("action") String action, @Field("mic_id") int micId, @Field("live_id") String liveId, @Field("status") int status);

    /**
     * client_time is a long and always sent, so the server gets the caller's clock reading with
     * every pause.
     */
    @FormUrlEncoded
    @POST("live/pause")
    Object pauseLive(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, @Field("client_time") long clientTime, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("live/pk_rank")
    Flow<RankPageData> getPkRank(@Field("anchor_id") String anchorId, @Field("target_anchor_id") String targetAnchorId, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Takes the same two fields as followRoom, live_id and type, but posts them to
     * user_relation/unfollow_room.
     */
    @FormUrlEncoded
    @POST("user_relation/unfollow_room")
    Flow<Object> pullToRefresh(@Field("live_id") String liveId, @Field("type") String type);

    /** The unfollow_room call ({@link #pullToRefresh}) under the name the party room header uses. */
    default Flow<Object> unfollowRoom(String liveId, String type) {
        // Delegates directly, so both names send the identical request and return the same Flow.
        return pullToRefresh(liveId, type);
    }

    /**
     * Lists income beans for one mic user as a Flow of PagedResponse. pullToRefresh3 sends the
     * same three fields to list_income_coins, but as a suspend call wrapped in ApiResponse.
     */
    @FormUrlEncoded
    @POST("live/list_income_beans")
    Flow<PagedResponse<IncomeBeansInfo>> pullToRefresh2(@Field("live_id") String liveId, @Field("mic_uid") String micUid, @Field("page") int page);

    @FormUrlEncoded
    @POST("live/list_income_coins")
    Object pullToRefresh3(@Field("live_id") String liveId, @Field("mic_uid") String micUid, @Field("page") int page, Continuation<? super ApiResponse<RulesListResponse>> continuation);

    @FormUrlEncoded
    @POST("coins/get_live_gift_bag_detail")
    Flow<RechargeRewardInfo> queryGiftBagDetail(@Field("is_popup") int isPopup);

    @FormUrlEncoded
    @POST("game/list")
    Flow<GameEntranceConfig> queryGameList(@Field("scene") String scene, @Field("live_id") String liveId, @Field("from") String from);

    /** {@link #queryGameList} under the name the live menu asks for its extra (game) entries with. */
    default Flow<GameEntranceConfig> requestExtras(String scene, String liveId, String from) {
        // Arguments pass through in the same order: scene, liveId, from. All three are Strings, so
        // a swapped order here would still compile but send the wrong values under each key.
        return queryGameList(scene, liveId, from);
    }

    /**
     * Wrapped in Result2 rather than ApiResponse, as are startGame and withTag2, so callers unpack
     * these replies differently.
     */
    @FormUrlEncoded
    @POST("live/recall_reco_live")
    Object queryRecallRecoLice(@Field("anchor_uid") String anchorUid, Continuation<? super Result2<GuideData>> continuation);

    // The path is not from the tree (none is named for this request); built from the method's name.
    @FormUrlEncoded
    @POST("game/receive_game_bonus")
    Flow<Object> receiveGameBonus(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("game/reco_game_list")
    Flow<List<GameInfo>> recoGameList(@Field("live_id") String liveId, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("live/live_user_home")
    Flow<UserProfile3> requestLiveUserHome(@Field("target_uid") String targetUid, @Field("live_id") String liveId);

    /**
     * Only bitrate is sent, as an int, so the report carries no live_id.
     */
    @FormUrlEncoded
    @POST("live/push_quality_report")
    Object requestPushQualityReport(@Field("bitrate") int bitrate, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Returns RoundStatus, like getGiftBoxRound, so a claim's reply can be handled the same way as
     * a round query.
     */
    @FormUrlEncoded
    @POST("live/claim_gift_box_reward")
    Flow<RoundStatus> requestWinCollectReward(@Field("live_id") String liveId, @Field("round_id") int roundId);

    @FormUrlEncoded
    @POST("live/get_room_manager_list")
    Flow<ManagerListResponse> roommanagerlist(@Field("live_id") String liveId, @Field("room_id") String roomId);

    /**
     * Yields the same LiveRoomInfo type as enterLive and getMicList, but needs only live_id.
     */
    @FormUrlEncoded
    @POST("live/detail")
    Object roomDetail(@Field("live_id") String liveId, Continuation<? super ApiResponse<LiveRoomInfo>> continuation);

    @FormUrlEncoded
    @POST("live/rank_fans_top")
    Flow<DailyCoinConfig> roomFansRanking(@Field("room_id") String roomId, @Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/live_status")
    Flow<PkRoomState> roomLiveStatus(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/share_msg_to_room_member")
    Flow<Unit> roomMemberShareMessage(@Field("live_id") String liveId, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("live/room_manager_role_operation")
    Flow<Object> roomManagerRoleOperation(@Field("target_uid") String targetUid, @Field("opt") String opt, @Field("live_id") String liveId, @Field("room_id") String roomId);

    /**
     * Uses the fully qualified app.liveroom.model.LiveRoomInfo2. This is a different type from the
     * imported app.live.model2.LiveRoomInfo2 that sourceLiveHome returns; runningStart shares this
     * one.
     */
    @FormUrlEncoded
    @POST("live/resume")
    Object runningResume(@Field("live_id") String liveId, @Field("uid") String uid, @Field("pkg") String pkg, Continuation<? super ApiResponse<app.liveroom.model.LiveRoomInfo2>> continuation);

    // The sidebar's claim (LoadAnchorCoroutine). The path is not from the tree (none is named for this request); built from the method's name.
    @FormUrlEncoded
    @POST("live/fetch_anchor")
    Object fetchAnchor(@Field("live_id") String liveId, Continuation<? super ApiResponse<responses.AnchorResponse>> continuation);

    /**
     * Sends fourteen form fields. The seven ints are always sent, so a caller must give each one
     * some value, while any of the seven strings left null is omitted.
     */
    @FormUrlEncoded
    @POST("live/start")
    Object runningStart(@Field("title") String title, @Field("uid") String uid, @Field("pkg") String pkg, @Field("room_type") int roomType, @Field("game_id") String gameId, @Field("call_ability") int callAbility, @Field("cover") String cover, @Field("announcement") String announcement, @Field("theme_id") String themeId, @Field("take_mic_way") int takeMicWay, @Field("face_beauty_status") int faceBeautyStatus, @Field("mode_type") int modeType, @Field("ticket_id") int ticketId, @Field("live_mode_type") int liveModeType, Continuation<? super ApiResponse<app.liveroom.model.LiveRoomInfo2>> continuation);

    /**
     * The Java names connectMode and connectType never reach the server; only the form keys c_mode
     * and c_type do.
     */
    @FormUrlEncoded
    @POST("live/start_connect")
    Flow<MatchTimeInfo> runningStart2(@Field("c_mode") int connectMode, @Field("c_type") int connectType);

    @FormUrlEncoded
    @POST("live/small_window")
    Flow<Unit> smallWindow(@Field("live_id") String liveId, @Field("action") String action, @Field("live_session_id") String liveSessionId);

    @FormUrlEncoded
    @POST("live/member_home")
    Flow<LiveRoomInfo2> sourceLiveHome(@Field("live_id") String liveId);

    /**
     * A suspend call keyed only by game_id. startGameWithScene and startWithInitData reach other
     * game paths and add live_id.
     */
    @FormUrlEncoded
    @POST("game/get")
    Object startGame(@Field("game_id") String gameId, Continuation<? super Result2<GetGameInfoRsp>> continuation);

    @FormUrlEncoded
    @POST("game/config")
    Flow<LiveGameConfig> startGameWithScene(@Field("game_id") String gameId, @Field("live_id") String liveId, @Field("scene") String scene);

    /**
     * Sends only live_id, like receiveGameBonus, but to game/receive_bonus.
     */
    @FormUrlEncoded
    @POST("game/receive_bonus")
    Flow<Object> startPlayGameReward(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("game/info")
    Flow<LiveGameBundle> startWithInitData(@Field("game_id") String gameId, @Field("live_id") String liveId, @Field("currency_type") String currencyType);

    /**
     * The reply stays a Gson JsonObject, so callers read its members by key rather than through a
     * model class. zeroAttention does the same for live/idle_guide.
     */
    @POST("live/newbie_guide")
    Flow<JsonObject> stateNewbieGuide(@Body FormBody formBody);

    @FormUrlEncoded
    @POST("user_relation/follow")
    Object stateOfFollow(@Field("target_uid") String targetUid, @Field("scene") String scene, @Field("source") String source, @Field("from") String from, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The task list group is requested with a caller-built form; taskProgressList instead sends
     * only live_id as a field.
     */
    @POST("task/live_earn_task_list_group")
    Flow<LiveAnchorEarnTaskInfo> taskListGroup(@Body FormBody formBody);

    @FormUrlEncoded
    @POST("task/task_progress_list")
    Flow<PagedResponse<PkMissionInfo>> taskProgressList(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/list_share_users")
    Flow<List<UserCard>> userCard(@Field("live_id") String liveId, @Field("type") String type);

    @FormUrlEncoded
    @POST("live/owner_task_page")
    Flow<RoomTaskInfo> userTaskApi(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("live/live_share")
    Flow<Object> videoShare(@Field("share_uid") String shareUid, @Field("live_id") String liveId);

    /**
     * Returns a raw JsonObject inside ApiResponse, as wishGiftPk6 does for
     * gift/user_lucky_free_cnt.
     */
    @POST("wish_gift/get_anchor_wish_gift")
    Object wishGift(@Body FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Of the wanted_gift calls, this one and wishGiftPk6 take a FormBody. wishGiftPk2 and
     * wishGiftPk3 send only anchor and both yield GiftRoundReward.
     */
    @POST("wanted_gift/get_rounds_achieves")
    Object wishGiftPk(@Body FormBody formBody, Continuation<? super ApiResponse<List<GiftRoundInfo>>> continuation);

    @FormUrlEncoded
    @POST("wanted_gift/get_best_users")
    Object wishGiftPk2(@Field("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundReward>> continuation);

    @FormUrlEncoded
    @POST("wanted_gift/get_anchor_rounds")
    Object wishGiftPk3(@Field("anchor") String anchor, Continuation<? super ApiResponse<GiftRoundReward>> continuation);

    /**
     * rounds_id is a String here, whereas the gift-box calls send round_id as an int.
     */
    @FormUrlEncoded
    @POST("wanted_gift/get_rounds_details")
    Object wishGiftPk4(@Field("gift_id") String giftId, @Field("rounds_id") String roundsId, Continuation<? super ApiResponse<List<GiftSenderInfo>>> continuation);

    @FormUrlEncoded
    @POST("wanted_gift/get_user_give_records")
    Object wishGiftPk5(@Field("anchor_uid") String anchorUid, Continuation<? super ApiResponse<List<GiftRecord>>> continuation);

    @POST("gift/user_lucky_free_cnt")
    Object wishGiftPk6(@Body FormBody formBody, Continuation<? super ApiResponse<JsonObject>> continuation);

    @FormUrlEncoded
    @POST("live/config")
    Flow<SmallWindowConfig> windowConfig(@Field("scene") String scene);

    /**
     * req_id is a long and always sent. The parameters countryCode and languageCode go out under
     * the keys cou_code and lan_code and are dropped when null.
     */
    @FormUrlEncoded
    @POST("live/list_voice_room_with_tag")
    Flow<RefreshPartyInfo> withTag(@Field("tag") String tag, @Field("page") int page, @Field("game_id") String gameId, @Field("is_need_reco") int isNeedReco, @Field("req_id") long reqId, @Field("option") int option, @Field("cou_code") String countryCode, @Field("lan_code") String languageCode);

    @FormUrlEncoded
    @POST("live/room_audience_list")
    Object withTag2(@Field("live_id") String liveId, Continuation<? super Result2<UpdateList>> continuation);

    /**
     * Each parameter's name matches its form key, so live_id here is the same key other methods
     * fill from liveId.
     */
    @FormUrlEncoded
    @POST("live/update_profile")
    Flow<Object> updateRoom(@Field("cover") String cover, @Field("title") String title, @Field("announcement") String announcement, @Field("theme_id") String theme_id, @Field("room_type") int room_type, @Field("live_id") String live_id, @Field("take_mic_way") int take_mic_way, @Field("scene") String scene);

    // The own seat's new position (MelraRaRoomHolder). The path is not from the tree (none is named for this request); built from the method's name.
    @FormUrlEncoded
    @POST("live/update_mic_seat")
    Flow<Unit> updateMicSeat(@Field("live_id") String liveId, @Field("position") Integer position);

    /**
     * Posts to live/leave with two watch times as longs, which are always in the form. A null
     * liveSessionId is left out.
     */
    @FormUrlEncoded
    @POST("live/leave")
    Object waitDestroy(@Field("live_id") String liveId, @Field("watch_time") long watchTime, @Field("small_watch_time") long smallWatchTime, @Field("live_session_id") String liveSessionId, Continuation<? super ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("live/rank_fans_weekly")
    Flow<MemberList> weeklyRankOfFans(@Field("room_id") String roomId, @Field("live_id") String liveId);

    @POST("live/idle_guide")
    Flow<JsonObject> zeroAttention(@Body FormBody formBody);

    // Bits set in defaultsMask select the arguments that fall back to their default values.
    public static final class LiveApiDefaults {
        /**
         * Fills the arguments a Kotlin caller left out, then forwards to micAction. Only bits 32,
         * 64 and 128 are tested, so action, micId, liveId and targetUid always pass through. For
         * mask 96 (32+64), from and scene become null while liveSessionId keeps the caller's
         * value.
         */
        public static Flow micActionWithDefaults(LiveApiService receiver, String action, int micId, String liveId, String targetUid, String from, String scene, String liveSessionId, int defaultsMask) {
            // Clearing from to null means Retrofit omits the from key entirely, rather than
            // sending it empty.
            if ((defaultsMask & 32) != 0) {
                from = null;
            }
            if ((defaultsMask & 64) != 0) {
                scene = null;
            }
            if ((defaultsMask & 128) != 0) {
                liveSessionId = null;
            }
            // invite_id is always null on this path, so no invite_id is ever sent through it. A
            // caller that needs one must call micAction directly.
            return receiver.micAction(action, micId, liveId, targetUid, null, from, scene, liveSessionId);
        }

        /**
         * Uses the same scheme for clientReport: bits 2, 4 and 8 stand for micOffDuration, liveId
         * and itemId, and event is never replaced. With mask 6, micOffDuration becomes 0 and
         * liveId is replaced, while itemId keeps the caller's value.
         */
        public static Flow clientReportWithDefaults(LiveApiService receiver, String event, int micOffDuration, String liveId, String itemId, int defaultsMask) {
            // An int cannot be left out of the form, so its default is 0, sent as
            // mic_off_duration=0.
            if ((defaultsMask & 2) != 0) {
                micOffDuration = 0;
            }
            // The string defaults come from StringDecoder.decode rather than null. Unlike in
            // micActionWithDefaults, these keys still appear in the form whenever decode returns a
            // non-null value.
            if ((defaultsMask & 4) != 0) {
                liveId = StringDecoder.decode("");
            }
            if ((defaultsMask & 8) != 0) {
                itemId = StringDecoder.decode("");
            }
            // Returns clientReport's Flow under the raw Flow type, so callers of this helper lose
            // the Unit element type.
            return receiver.clientReport(event, micOffDuration, liveId, itemId);
        }
    }
}
