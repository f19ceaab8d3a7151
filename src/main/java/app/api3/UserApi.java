/*
 * Declares the Retrofit endpoints the app uses for user-side server calls: profile and status
 * lookups, daily tasks and sign-in, gifts and bag items, heartbeats, red dots, trader transfers
 * and anchor reports. Each method either returns a Flow or follows the Kotlin suspend convention,
 * taking a trailing Continuation and returning Object, with results wrapped in ApiResponse or
 * Result2. A request carries either a ready FormBody passed whole through @Body, or separate
 * @Field values under @FormUrlEncoded, which Retrofit turns into form parameters in their string
 * form. Two default methods expose endpoints under other names, and the nested Defaults class
 * fills in omitted arguments before delegating to the interface.
 */
package app.api3;

import StringDecoder.StringDecoder;

import app.context5.AppContextHolder2;

import app.core4.InstallerPackage;

import app.paging3.PagedResponse;

import app.ui12.KvStore;

import api.ApiResponse;

import api.FormBodyHolder;

import api.ServiceBinding;

import api.ServiceType;

import api.gson.Result2;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse;
import com.prirerex.lite.vibe.app.lib_commons.model.DeepLinkData;
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.GuideTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.HeartBeatInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.MidFeedBackPath;
import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion;
import com.prirerex.lite.vibe.app.lib_commons.model.SwitchAccountInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.TraderCmdModel;
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel;
import com.prirerex.lite.vibe.app.lib_commons.model.Union;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserGuideModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.VideoUploadStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.account.DeleteUserResponse;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.UserPackageConfig;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyHistoryItem;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyRankItem;
import com.prirerex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinResult;
import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData;
import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.DailyTaskStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInData;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInStatus;
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignRewardData;
import com.prirerex.lite.vibe.app.lib_commons.model.task.UserTaskData;
import com.prirerex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

/**
 * The binding names ServiceType.User. No path below has a leading slash, so Retrofit resolves each
 * one against the base URL of the Retrofit instance that creates this interface. Pointing that
 * instance at another base URL therefore moves every endpoint in this interface together.
 */
@ServiceBinding(service = ServiceType.User)
public interface UserApi {

    /**
     * The user's extra settings, read once the home screen has started.
     */
    @retrofit2.http.POST("user/get_extra")
    Flow<JsonObject> getUserExtra(@retrofit2.http.Body FormBody body);

    /**
     * Whether the review switch is on for this client (data: a JSON object).
     */
    @retrofit2.http.POST("user/get_review_config")
    Object getReviewConfig(@retrofit2.http.Body FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * The analytics key of this client (data: a JSON object).
     */
    @retrofit2.http.POST("user/get_sensors_key")
    Object getSensorsKey(@retrofit2.http.Body FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * 获取工会信息
     */
    @retrofit2.http.POST("user/get_union")
    Object getUnion(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Union>> continuation
    );

    /**
     * 获取游戏段位介绍信息。
     */
    @retrofit2.http.POST("game/rank_guide")
    Flow<GameRankGuideInfo> getGameRankGuide(@retrofit2.http.Body FormBody body);

    /**
     * 查询排行榜相关RPC。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("crank_api/get_rank")
    Flow<UserGiftRankInfo> getGiftRank(
        @retrofit2.http.Field("service") String service,
        @retrofit2.http.Field("paras") String paras
    );

    // ========== 幸运礼物 ==========

    /**
     * 幸运礼，直播间抽奖历史记录。
     *
     * @return 幸运礼中奖记录列表。
     */
    @retrofit2.http.POST("lucky_gift/history")
    Flow<List<LuckyHistoryItem>> getLuckyHistory(@retrofit2.http.Body FormBody body);

    // ========== 用户任务 ==========

    /**
     * 用户每日任务记录上报。
     */
    @retrofit2.http.POST("user_daily_task/report_minute")
    Object reportDailyTaskMinute(@retrofit2.http.Body FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * 用户每日任务直播间推荐。
     */
    @retrofit2.http.POST("user_daily_task/get_recommend_live")
    Object getRecommendLiveUsers(@retrofit2.http.Body FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * 幸运礼，直播间排行榜。
     *
     * @return 幸运礼排行榜用户列表。
     */
    @retrofit2.http.POST("lucky_gift/rank")
    Flow<List<LuckyRankItem>> getLuckyRank(@retrofit2.http.Body FormBody body);

    /**
     * 批量赠送礼物。
     *
     * @return 赠送结果。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("gift/batch_give")
    Object batchGiveGift(
            @retrofit2.http.Field(value = "to_uids") String toUids,
            @retrofit2.http.Field(value = "gift_id") String giftId,
            @retrofit2.http.Field(value = "gift_cnt") int giftCnt,
            @retrofit2.http.Field(value = "scene") String scene,
            @retrofit2.http.Field(value = "channel_id") String channelId,
            @retrofit2.http.Field(value = "req_id") String reqId,
            @retrofit2.http.Field(value = "gift_type") String giftType,
            @retrofit2.http.Field(value = "live_id") String liveId,
            @retrofit2.http.Field(value = "source") String source,
            @retrofit2.http.Field(value = "game_id") String gameId,
            @retrofit2.http.Field(value = "combo_id") String comboId,
            @retrofit2.http.Field(value = "gift_from") String giftFrom,
            @retrofit2.http.Field(value = "give_method") String giveMethod,
            @retrofit2.http.Field(value = "mic_id") Integer micId,
            @retrofit2.http.Field(value = "is_advance_give") int isAdvanceGive,
            kotlin.coroutines.Continuation<? super Result2<GiftResultInfo>> continuation);

    /**
     * 标记已评分
     */
    @retrofit2.http.POST("user/mark_rated")
    Object markRated(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 视频上传报告
     */
    @retrofit2.http.POST("risk/report_video_upload")
    Flow<kotlin.Unit> reportVideoUpload(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 打招呼
     */
    @retrofit2.http.POST("user/greet")
    Object greetUser(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 主播质量点评
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("anchor/quality_review")
    Object getAnchorQualityReview(
            @retrofit2.http.Field("uid") String uid,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorQualityInfo>> continuation
    );

    /**
     * 主播头像前三查询
     */
    @retrofit2.http.POST("anchor/avatar_top_three")
    Object getAnchorAvatarTopThree(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 查询视频状态
     */
    @retrofit2.http.POST("risk/get_video_upload_status")
    Flow<VideoUploadStatus> getVideoUploadStatus(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 用户端及渠道包配置参数
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("client_config/get_user_configs")
    Object getUserConfigs(
            @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
            @retrofit2.http.Field("is_root") boolean isRoot,
            @retrofit2.http.Field("is_vpn") boolean isVpn,
            @retrofit2.http.Field("pay_ability") String payAbility,
            @retrofit2.http.Field("install_time") long paramTime,
            @retrofit2.http.Field("install_from") String installFrom, // 安装渠道
            kotlin.coroutines.Continuation<? super ApiResponse<UserConfigData>> continuation
    );

    /**
     * 每日任务状态
     */
    @retrofit2.http.POST("daily_task/get_status")
    Flow<DailyTaskStatus> getDailyTaskStatus(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 用户礼物墙列表。
     *
     * @param targetUid 目标用户的 UID。
     * @return 礼物分页结果。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("gift/wall")
    Flow<PagedResponse<UserGiftItem>> getPrinoLia(
            @retrofit2.http.Field("target_uid") String targetUid
    );

    /**
     * 用户签到状态。
     *
     * @param scene 判断场景。
     * @return 用户签到信息。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("check_in/get_status")
    Object getSignInStatus(
            @retrofit2.http.Field("scene") String scene,
            @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
            @retrofit2.http.Field("is_root") boolean isRoot,
            @retrofit2.http.Field("is_vpn") boolean isVpn,
            kotlin.coroutines.Continuation<? super ApiResponse<SignInStatus>> continuation
    );

    /**
     * 获取用户引导列表
     *
     * @return 用户引导信息结果。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/get_user_guide_list")
    Flow<GuideTaskModel> getUserGuideList(
        @retrofit2.http.Field("install_time") long installTime
    );

    /**
     * 刷新Access Token和Refresh Token。
     */
    @retrofit2.http.POST("token/refresh_token")
    Object refreshToken(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 领取 daily task 奖励。
     *
     * @param taskId 任务id
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("daily_task/claim")
    Flow<Object> claimDailyTask(
        @retrofit2.http.Field("task_id") String taskId
    );

    /**
     * 获取中途反馈路径
     */
    @retrofit2.http.POST("user/get_mid_feedback_path")
    Object getMidFeedbackPath(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<MidFeedBackPath>> continuation
    );

    /**
     * 获取背包配置。
     */
    @retrofit2.http.POST("user/package_config")
    Flow<UserPackageConfig> getPackageConfig(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 发送心跳包。
     *
     * @param status 客户端状态。
     * @param time 时间。
     * @param nowPage 当前页面。
     * @param nimClientState NIM SDK 的连接状态。
     * @param netq 网络质量。
     * @param statusReason 状态变更原因。
     * @param chatLiveVolume 聊天直播音量。
     * @param liveId 当前直播间id。
     * @param roomCallId 房间通话id。
     * @param modeType 房间Mode类型。
     */
    @retrofit2.http.POST("user/heartbeat")
    @retrofit2.http.FormUrlEncoded
    Object sendHeartbeat(
            @retrofit2.http.Field("status") String status,
            @retrofit2.http.Field("time") long time,
            @retrofit2.http.Field("now_page") String nowPage,
            @retrofit2.http.Field("nim_client_state") int nimClientState,
            @retrofit2.http.Field("netq") String netq,
            @retrofit2.http.Field("status_reason") String statusReason,
            @retrofit2.http.Field("chat_live_volume") Integer chatLiveVolume,
            @retrofit2.http.Field("live_id") String liveId,
            @retrofit2.http.Field("room_call_id") String roomCallId,
            @retrofit2.http.Field("mode_type") int modeType,
            kotlin.coroutines.Continuation<? super ApiResponse<HeartBeatInfo>> continuation
    );

    /**
     * 更新转账订单状态。
     *
     * @param mOrderId 订单ID。
     * @param operateType 操作类型。
     * @return 交易员模型列表。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("trader/update_transfer_status")
    Flow<List<TraderModel>> updateTransferStatus(@retrofit2.http.Field(value = "m_order_id") String mOrderId,
                                                 @retrofit2.http.Field(value = "operate_type") String operateType);

    /**
     * 判断当前用户是否可评分。
     */
    @retrofit2.http.POST("user/ratable")
    Object checkRatable(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * A form-encoded request with the single field item_type; the response is the list of bag
     * items of that type. bagList below forwards to this method unchanged, so any change to its
     * path, field name or return type also reaches every bagList caller.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/package")
    Flow<List<BagPropertyItem>> getUserPackage(@retrofit2.http.Field("item_type") String itemType);

    /** {@link #getUserPackage} under the name the bag screen calls it by. */
    default Flow<List<BagPropertyItem>> bagList(String itemType) {
        // A default method carries no HTTP annotation of its own, so Retrofit runs it as plain
        // Java instead of building a request from it. The only request made is the one
        // getUserPackage builds, with itemType passed through as given. A null itemType makes
        // Retrofit leave item_type out of the form instead of sending it empty.
        return getUserPackage(itemType);
    }

    /**
     * 获取多个用户的账号信息列表。
     *
     * @param uids 用户 uids 列表。
     * @param tokens 用户 tokens 列表。
     * @return 账号信息列表模型。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/account_info_list")
    Flow<SwitchAccountInfo> getAccountInfoList(
            @retrofit2.http.Field("uids") String uids,
            @retrofit2.http.Field("tokens") String tokens
    );

    /**
     * 获取目标用户的主页信息。
     *
     * @param targetUid 目标用户的 UID。
     * @param scene 当前场景。
     * @param needMoments 是否需要获取近期动态。
     * @param sendLiveCall 是否发送通话呼叫。
     * @return 通用响应体，data 为用户信息。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/home")
    Object getUserHome(
            @retrofit2.http.Field("target_uid") String targetUid,
            @retrofit2.http.Field("scene") String scene,
            @retrofit2.http.Field("need_moments") boolean needMoments,
            @retrofit2.http.Field("send_live_call") boolean sendLiveCall,
            kotlin.coroutines.Continuation<? super ApiResponse<UserInfo>> continuation
    );


    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/in_live_room")
    Flow<PartyRoomStatusInfo> getInLiveRoomStatus(@retrofit2.http.Field("target_uid") String targetUid);

    /**
     * 红点删除
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("redpoint/del")
    Flow<kotlin.Unit> deleteRedDot(@retrofit2.http.Field("uniq_id") String uniqId);

    /**
     * 查询当前用户是否为可疑审核员。
     */
    @retrofit2.http.POST("user/is_suspicious_reviewer")
    Object checkSuspiciousReviewer(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 用户访问上报。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/access")
    Object accessUser(
            @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
            @retrofit2.http.Field("is_root") boolean isRoot,
            @retrofit2.http.Field("is_vpn") boolean isVpn,
            @retrofit2.http.Field("send_live_call") boolean sendLiveCall,
            @retrofit2.http.Field("dl_ts") String dlTs,
            @retrofit2.http.Field("fcm_token") String fcmToken,
            @retrofit2.http.Field("install_time") long installTime,
            @retrofit2.http.Field("install_from") String installFrom, // 安装渠道
            @retrofit2.http.Field("did_client") String didClient,
            @retrofit2.http.Field("device_score") int deviceScore,
            @retrofit2.http.Field("sys_language") String sysLanguage,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 是否为违规被禁播房间
     */
    @retrofit2.http.POST("live/is_punish_ban_live")
    Flow<PunishBanLiveInfo> checkPunishBanLive(
            @retrofit2.http.Body FormBody body
    );


    /**
     * A suspend-style call: the Continuation receives an ApiResponse whose data is a
     * DeleteUserResponse. uid and delete_type go out as form fields, and a null for either makes
     * Retrofit drop that field from the form.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/delete")
    Object deleteUser(
            @retrofit2.http.Field("uid") String uid,
            @retrofit2.http.Field("delete_type") String deleteType,
            kotlin.coroutines.Continuation<? super ApiResponse<DeleteUserResponse>> continuation
    );

    /**
     * Sends item_type, item_id and live_id as form fields. The Flow carries kotlin.Unit, so the
     * caller gets no server data back from it. submitBagItem below forwards here, so both entry
     * points share these field names.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/wear_item")
    Flow<kotlin.Unit> wearItem(
        @retrofit2.http.Field("item_type") String itemType,
        @retrofit2.http.Field("item_id") String itemId,
        @retrofit2.http.Field("live_id") String liveId
    );

    /** {@link #wearItem} under the name the bag screen's wear button calls it by. */
    default Flow<kotlin.Unit> submitBagItem(String itemType, String itemId, String liveId) {
        // Forwards the three arguments in the same order. All three are Strings, so swapping
        // itemType and itemId here would put each value in the other's field with no type error.
        return wearItem(itemType, itemId, liveId);
    }

    /**
     * Reports an action string for the given live_id. As with the other Flow<kotlin.Unit> methods,
     * the caller receives no data from the response.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/report_special_action")
    Flow<kotlin.Unit> reportSpecialAction(
        @retrofit2.http.Field("live_id") String liveId,
        @retrofit2.http.Field("action") String action
    );

    /**
     * 检测是否能与交易员发起聊天。
     *
     * @param traderUid 交易员 UID
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("trader/can_contact")
    Flow<JsonObject> canContactTrader(@retrofit2.http.Field("trader_uid") String traderUid);


    /**
     * 获取一下用户的状态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/get_user_status")
    Object getUserStatus(
            @retrofit2.http.Field("uids") String uids,
            kotlin.coroutines.Continuation<? super ApiResponse<HashMap<String, UserStatus>>> continuation
    );

    /**
     * A suspend-style request for one anchor's income on one date. uid and date are both sent as
     * plain strings, so the date reaches the server in whatever form the caller built it, with no
     * checking here.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("anchor/income_report")
    Object getAnchorIncomeReport(
            @retrofit2.http.Field("uid") String uid,
            @retrofit2.http.Field("date") String date,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorDailyIncomeInfo>> continuation
    );

    /**
     * 查询昨日违规详情
     */
    @retrofit2.http.POST("anchor/query_yesterday_violation")
    Object queryYesterdayViolation(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 检查账号是否已被使用
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/check_used_account")
    Object checkUsedAccount(
            @retrofit2.http.Field("auth_type") String authType,
            @retrofit2.http.Field("identifier") String identifier,
            @retrofit2.http.Field("verify_code") String verifyCode,
            @retrofit2.http.Field("is_fast_login") int fastLogin,
            @retrofit2.http.Field("third_token") String thirdToken,
            kotlin.coroutines.Continuation<? super ApiResponse<CheckUsedAccountResponse>> continuation
    );

    /**
     * 拉待确认收款列表
     */
    @retrofit2.http.POST("trader/list_unconfirmed_transfer")
    Flow<List<TraderCmdModel>> listUnconfirmedTransfers(
            @retrofit2.http.Body FormBody body
    );

    /**
     * 批量获取红点列表。
     *
     * @return 红点数据列表。
     */
    @retrofit2.http.POST("redpoint/list")
    Flow<List<RedDotData>> listRedDots(@retrofit2.http.Body FormBody body);

    /**
     * 切换背包道具的自动装备开关。
     *
     * @param autoWearSwitch 自动装备开关
     * @return 背包配置响应体。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/update_package_config")
    Flow<UserPackageConfig> updatePackageConfig(@retrofit2.http.Field("auto_wear_switch") String autoWearSwitch);

    /**
     * 完成 daily task。
     *
     * @param taskId 任务id
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("daily_task/finish")
    Flow<Object> finishDailyTask(
        @retrofit2.http.Field("task_id") String taskId
    );

    /**
     * 检测是否为审核版本。
     *
     * @return 审核信息。
     */
    @retrofit2.http.POST("risk/check_android")
    Flow<ReviewVersion> checkAndroidReview(@retrofit2.http.Body FormBody body);

    /**
     * 查询每日任务列表。
     *
     * @param scene 场景。
     * @return 每日任务列表。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("daily_task/list_with_type")
    Object listDailyTasksWithType(
            @retrofit2.http.Field("has_gp_store") int hasGpStore,
            @retrofit2.http.Field("scene") String scene,
            @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
            @retrofit2.http.Field("is_root") boolean isRoot,
            @retrofit2.http.Field("is_vpn") boolean isVpn,
            kotlin.coroutines.Continuation<? super ApiResponse<UserTaskData>> continuation
    );

    /**
     * Posts to the same daily_task/click_go path as clickGoTaskLive, but this method also sends a
     * from field. It returns through the suspend convention wrapped in Result2, where
     * clickGoTaskLive returns a Flow of DeepLinkData. The two share one endpoint and differ only
     * in that extra field and in how the response reaches the caller.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("daily_task/click_go")
    Object clickGoTask(
        @retrofit2.http.Field("task_id") String taskId,
        @retrofit2.http.Field("live_id") String liveId,
        @retrofit2.http.Field("from") String from,
        kotlin.coroutines.Continuation<? super Result2<DeepLinkData>> continuation
    );

    /**
     * Sends rank_code and result as strings to user/rank_switch. The Flow's element type is
     * Object, so nothing about the shape of the response body is declared here.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/rank_switch")
    Flow<Object> switchRank(
        @retrofit2.http.Field("rank_code") String rankCode,
        @retrofit2.http.Field("result") String result
    );

    /**
     * 获取用户信息。
     *
     * @param fields 需要获取的字段列表。
     * @return 公共响应 body，data 为用户详情。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/info")
    Object getUserInfo(
        @retrofit2.http.Field("fields") String fields,
        kotlin.coroutines.Continuation<? super ApiResponse<UserInfo>> continuation
    );

    /**
     * 获取用户签到信息。
     *
     * @return 公共响应体，data 为签到信息。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("check_in/check_in_info_v2")
    Object getCheckInInfo(
        @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
        @retrofit2.http.Field("is_root") boolean isRoot,
        @retrofit2.http.Field("is_vpn") boolean isVpn,
        kotlin.coroutines.Continuation<? super ApiResponse<SignInData>> continuation
    );

    /**
     * 点击去完成 daily task。
     *
     * @param taskId 任务id。
     * @param liveId 直播id。
     * @return 跳转deeplink。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("daily_task/click_go")
    Flow<DeepLinkData> clickGoTaskLive(
            @retrofit2.http.Field("task_id") String taskId,
            @retrofit2.http.Field("live_id") String liveId
    );

    /**
     * 用户引导上报
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/user_guide")
    Flow<UserGuideModel> reportUserGuide(
            @retrofit2.http.Field("guide_type") String guide_type,
            @retrofit2.http.Field("guide_idx") int guide_idx,
            @retrofit2.http.Field("guide_round") long guide_round,
            @retrofit2.http.Field("chat_window_ac") int chat_window_ac,
            @retrofit2.http.Field("comm_window_ac") int comm_window_ac,
            @retrofit2.http.Field("chat_room_duration") long chat_room_duration,
            @retrofit2.http.Field("comm_room_duration") long comm_room_duration,
            @retrofit2.http.Field("human_type") String humanType
    );

    /**
     * 用户签到。
     *
     * @return 签到奖励信息。
     */
    @retrofit2.http.POST("check_in/check_in")
    Object checkIn(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<SignRewardData>> continuation
    );


    /**
     * 主播近期违规提示
     */
    @retrofit2.http.POST("anchor/query_recently_violation")
    Object queryRecentViolation(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<ArrayList<AnchorPunishTip>>> continuation
    );

    /**
     * The parameter named seachText is sent under the target_uid field, so the search input
     * reaches the server in target_uid. The continuation receives an ApiResponse holding a list of
     * NewUserInfo.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/search_user")
    Object searchUser(
            @retrofit2.http.Field("target_uid") String seachText,
            kotlin.coroutines.Continuation<? super ApiResponse<List<NewUserInfo>>> continuation
    );

    /**
     * 设置用户支付能力
     *
     * @param payAbility 支付能力
     * @param payApps 支持的app
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/set_user_pay_ability")
    Object setUserPayAbility(
            @retrofit2.http.Field("uid") String uid,
            @retrofit2.http.Field("pay_ability") String payAbility,
            @retrofit2.http.Field("pay_apps") String payApps,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 获取主播端配置参数。
     *
     * @return 主播配置。
     */
    @retrofit2.http.POST("client_config/get_anchor_configs")
    Object getAnchorConfigs(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorConfigData>> continuation
    );

    /**
     * 获取用户基础信息。
     *
     * @param targetUids 用户 UID 列表。
     * @param scene 查询场景。
     * @return 用户基础信息对象列表。
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/batch_info")
    Object getBatchUserInfo(
        @retrofit2.http.Field("target_uids") String targetUids,
        @retrofit2.http.Field("scene") String scene,
        kotlin.coroutines.Continuation<? super ApiResponse<List<UserBasicInfo>>> continuation
    );

    /**
     * 查询用户钱包信息。
     */
    @retrofit2.http.POST("user/access_coins")
    Object accessCoins(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<CoinResult>> continuation
    );

    /**
     * 获取用户每日任务
     */
    @retrofit2.http.POST("user_daily_task/get_task")
    Object getUserDailyTask(
            @retrofit2.http.Body FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<UserDailyTaskModel>> continuation
    );


    /**
     * 带默认参数的调用
     */
    static final class Defaults {
        /**
         * Lets a caller fetch the daily task without building a form body. It takes the UserApi as
         * its first argument, so it is called statically instead of on an instance of the
         * interface.
         */
        public static Object getUserDailyTaskDefault(UserApi userApi, kotlin.coroutines.Continuation continuation) {
            // Supplies the body that FormBodyHolder.getEmptyFormBody() returns in place of a
            // caller-built one and passes the same continuation on, so the result is still
            // ApiResponse<UserDailyTaskModel>.
            return userApi.getUserDailyTask(FormBodyHolder.getEmptyFormBody(), continuation);
        }

        /**
         * Mirrors getUserConfigs, but the caller passes only the three device flags and the pay
         * ability; install_time and install_from are filled in here.
         */
        public static Object getUserConfigsDefault(UserApi userApi, boolean hasSimCard, boolean isRoot, boolean isVpn, String payAbility, kotlin.coroutines.Continuation continuation) {
            // install_time comes from KvStore.getLong under a key produced by
            // StringDecoder.decode, and install_from comes from
            // InstallerPackage.getInstallerPackage on AppContextHolder2.application. Both lookups
            // run on every call rather than once. The argument order must match getUserConfigs
            // exactly, because two adjacent String or boolean values could be swapped without any
            // type error.
            return userApi.getUserConfigs(hasSimCard, isRoot, isVpn, payAbility, KvStore.getLong(StringDecoder.decode("k_oemie_neytp")), InstallerPackage.getInstallerPackage(AppContextHolder2.application), continuation);
        }

        /**
         * Follows the same pattern as getUserDailyTaskDefault, for the anchor configs endpoint:
         * the caller passes only the UserApi and the continuation.
         */
        public static Object getAnchorConfigsDefault(UserApi userApi, kotlin.coroutines.Continuation continuation) {
            // The body comes from FormBodyHolder, so the request carries no caller-chosen
            // parameters, and the continuation receives ApiResponse<AnchorConfigData>.
            return userApi.getAnchorConfigs(FormBodyHolder.getEmptyFormBody(), continuation);
        }

        // mask 中置位的参数使用默认值
        public static Object sendHeartbeatDefault(UserApi userApi, String status, long time, String nowPage, int nimClientState, String statusReason, Integer chatLiveVolume, String liveId, String roomCallId, int modeType, kotlin.coroutines.Continuation continuation, int mask) {
            // netq is not a parameter of this helper. It starts as null and only bit 16 gives it a
            // value, so with that bit clear Retrofit leaves netq out of the heartbeat form
            // entirely.
            String netq = null;
            // Each bit equals 1 shifted left by a parameter's position in sendHeartbeat: status 1,
            // time 2, nowPage 4, nimClientState 8, netq 16, statusReason 32, chatLiveVolume 64,
            // liveId 128, roomCallId 256, modeType 512. Bits 1 to 8 have no branch, so those four
            // values always come from the caller. For example, mask 80 (16 + 64) gives netq its
            // decoded default and clears chatLiveVolume, leaving every other value as passed.
            if ((mask & 16) != 0) {
                netq = StringDecoder.decode("");
            }
            // Bit 32 overwrites the statusReason the caller passed with the decoded default, so a
            // caller that sets this bit cannot send its own reason.
            if ((mask & 32) != 0) {
                statusReason = StringDecoder.decode("");
            }
            // Bit 64 sets chatLiveVolume to null. It is declared Integer, so null is allowed, and
            // Retrofit then leaves chat_live_volume out of the form.
            if ((mask & 64) != 0) {
                chatLiveVolume = null;
            }
            // Bit 128 sets liveId to null, which drops the live_id field. For example, mask 128
            // sends a heartbeat without live_id while keeping every other caller value.
            if ((mask & 128) != 0) {
                liveId = null;
            }
            // Unlike liveId, bit 256 replaces roomCallId with a StringDecoder.decode result
            // instead of null, the same kind of default that netq and statusReason get.
            if ((mask & 256) != 0) {
                roomCallId = StringDecoder.decode("");
            }
            // modeType is a primitive int and cannot be null, so bit 512 substitutes the value of
            // RoomModeType.MODE_NONE instead.
            if ((mask & 512) != 0) {
                modeType = RoomModeType.MODE_NONE.getValue();
            }

            // All ten values go to sendHeartbeat in its declared order. Adding or reordering a
            // parameter there also shifts the bit positions above, and a mask built for the old
            // order would then default the wrong field.
            return userApi.sendHeartbeat(status, time, nowPage, nimClientState, netq, statusReason, chatLiveVolume, liveId, roomCallId, modeType, continuation);
        }
    }
}
