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
 * Each method sends one request to the User service, at the path given in its annotation. The
 * server sees the annotation strings as field names, not the Java parameter names. Renaming a
 * parameter leaves the request unchanged, but editing a string changes what the server receives.
 * Methods that return Object take their continuation as the last argument, and the Defaults
 * helpers pass it on in that position. The same has_sim_card, is_root and is_vpn fields go out on
 * several endpoints here, so any change to how one caller computes them should be matched in the
 * others.
 */
@ServiceBinding(service = ServiceType.User)
public interface UserApi {

    /**
     * 获取工会信息
     */
    @MkM.zm("user/get_union")
    Object getUnion(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Union>> continuation
    );

    /**
     * 获取游戏段位介绍信息。
     */
    @MkM.zm("game/rank_guide")
    Flow<GameRankGuideInfo> getGameRankGuide(@MkM.L FormBody body);

    /**
     * 查询排行榜相关RPC。
     */
    @MkM.fI
    @MkM.zm("crank_api/get_rank")
    Flow<UserGiftRankInfo> getGiftRank(
        @MkM.e2("service") String service,
        @MkM.e2("paras") String paras
    );

    // ========== 幸运礼物 ==========

    /**
     * 幸运礼，直播间抽奖历史记录。
     *
     * @return 幸运礼中奖记录列表。
     */
    @MkM.zm("lucky_gift/history")
    Flow<List<LuckyHistoryItem>> getLuckyHistory(@MkM.L FormBody body);

    // ========== 用户任务 ==========

    /**
     * 用户每日任务记录上报。
     */
    @MkM.zm("user_daily_task/report_minute")
    Object reportDailyTaskMinute(@MkM.L FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * 用户每日任务直播间推荐。
     */
    @MkM.zm("user_daily_task/get_recommend_live")
    Object getRecommendLiveUsers(@MkM.L FormBody body, kotlin.coroutines.Continuation<? super ApiResponse<ArrayList<UserInfo>>> continuation);

    /**
     * 幸运礼，直播间排行榜。
     *
     * @return 幸运礼排行榜用户列表。
     */
    @MkM.zm("lucky_gift/rank")
    Flow<List<LuckyRankItem>> getLuckyRank(@MkM.L FormBody body);

    /**
     * 批量赠送礼物。
     *
     * @return 赠送结果。
     */
    @MkM.fI
    @MkM.zm("gift/batch_give")
    Object batchGiveGift(
            @MkM.e2(value = "to_uids") String toUids,
            @MkM.e2(value = "gift_id") String giftId,
            @MkM.e2(value = "gift_cnt") int giftCnt,
            @MkM.e2(value = "scene") String scene,
            @MkM.e2(value = "channel_id") String channelId,
            @MkM.e2(value = "req_id") String reqId,
            @MkM.e2(value = "gift_type") String giftType,
            @MkM.e2(value = "live_id") String liveId,
            @MkM.e2(value = "source") String source,
            @MkM.e2(value = "game_id") String gameId,
            @MkM.e2(value = "combo_id") String comboId,
            @MkM.e2(value = "gift_from") String giftFrom,
            @MkM.e2(value = "give_method") String giveMethod,
            @MkM.e2(value = "mic_id") Integer micId,
            @MkM.e2(value = "is_advance_give") int isAdvanceGive,
            kotlin.coroutines.Continuation<? super Result2<GiftResultInfo>> continuation);

    /**
     * 标记已评分
     */
    @MkM.zm("user/mark_rated")
    Object markRated(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 视频上传报告
     */
    @MkM.zm("risk/report_video_upload")
    Flow<kotlin.Unit> reportVideoUpload(
            @MkM.L FormBody body
    );

    /**
     * 打招呼
     */
    @MkM.zm("user/greet")
    Object greetUser(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 主播质量点评
     */
    @MkM.fI
    @MkM.zm("anchor/quality_review")
    Object getAnchorQualityReview(
            @MkM.e2("uid") String uid,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorQualityInfo>> continuation
    );

    /**
     * 主播头像前三查询
     */
    @MkM.zm("anchor/avatar_top_three")
    Object getAnchorAvatarTopThree(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 查询视频状态
     */
    @MkM.zm("risk/get_video_upload_status")
    Flow<VideoUploadStatus> getVideoUploadStatus(
            @MkM.L FormBody body
    );

    /**
     * 用户端及渠道包配置参数
     */
    @MkM.fI
    @MkM.zm("client_config/get_user_configs")
    Object getUserConfigs(
            @MkM.e2("has_sim_card") boolean hasSimCard,
            @MkM.e2("is_root") boolean isRoot,
            @MkM.e2("is_vpn") boolean isVpn,
            @MkM.e2("pay_ability") String payAbility,
            @MkM.e2("install_time") long paramTime,
            @MkM.e2("install_from") String installFrom, // 安装渠道
            kotlin.coroutines.Continuation<? super ApiResponse<UserConfigData>> continuation
    );

    /**
     * 每日任务状态
     */
    @MkM.zm("daily_task/get_status")
    Flow<DailyTaskStatus> getDailyTaskStatus(
            @MkM.L FormBody body
    );

    /**
     * 用户礼物墙列表。
     *
     * @param targetUid 目标用户的 UID。
     * @return 礼物分页结果。
     */
    @MkM.fI
    @MkM.zm("gift/wall")
    Flow<PagedResponse<UserGiftItem>> getPrinoLia(
            @MkM.e2("target_uid") String targetUid
    );

    /**
     * 用户签到状态。
     *
     * @param scene 判断场景。
     * @return 用户签到信息。
     */
    @MkM.fI
    @MkM.zm("check_in/get_status")
    Object getSignInStatus(
            @MkM.e2("scene") String scene,
            @MkM.e2("has_sim_card") boolean hasSimCard,
            @MkM.e2("is_root") boolean isRoot,
            @MkM.e2("is_vpn") boolean isVpn,
            kotlin.coroutines.Continuation<? super ApiResponse<SignInStatus>> continuation
    );

    /**
     * 获取用户引导列表
     *
     * @return 用户引导信息结果。
     */
    @MkM.fI
    @MkM.zm("user/get_user_guide_list")
    Flow<GuideTaskModel> getUserGuideList(
        @MkM.e2("install_time") long installTime
    );

    /**
     * 刷新Access Token和Refresh Token。
     */
    @MkM.zm("token/refresh_token")
    Object refreshToken(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 领取 daily task 奖励。
     *
     * @param taskId 任务id
     */
    @MkM.fI
    @MkM.zm("daily_task/claim")
    Flow<Object> claimDailyTask(
        @MkM.e2("task_id") String taskId
    );

    /**
     * 获取中途反馈路径
     */
    @MkM.zm("user/get_mid_feedback_path")
    Object getMidFeedbackPath(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<MidFeedBackPath>> continuation
    );

    /**
     * 获取背包配置。
     */
    @MkM.zm("user/package_config")
    Flow<UserPackageConfig> getPackageConfig(
            @MkM.L FormBody body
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
    @MkM.zm("user/heartbeat")
    @MkM.fI
    Object sendHeartbeat(
            @MkM.e2("status") String status,
            @MkM.e2("time") long time,
            @MkM.e2("now_page") String nowPage,
            @MkM.e2("nim_client_state") int nimClientState,
            @MkM.e2("netq") String netq,
            @MkM.e2("status_reason") String statusReason,
            @MkM.e2("chat_live_volume") Integer chatLiveVolume,
            @MkM.e2("live_id") String liveId,
            @MkM.e2("room_call_id") String roomCallId,
            @MkM.e2("mode_type") int modeType,
            kotlin.coroutines.Continuation<? super ApiResponse<HeartBeatInfo>> continuation
    );

    /**
     * 更新转账订单状态。
     *
     * @param mOrderId 订单ID。
     * @param operateType 操作类型。
     * @return 交易员模型列表。
     */
    @MkM.fI
    @MkM.zm("trader/update_transfer_status")
    Flow<List<TraderModel>> updateTransferStatus(@MkM.e2(value = "m_order_id") String mOrderId,
                                                 @MkM.e2(value = "operate_type") String operateType);

    /**
     * 判断当前用户是否可评分。
     */
    @MkM.zm("user/ratable")
    Object checkRatable(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * Lists backpack items filtered by item_type. wearItem sends the same item_type key, so a
     * value read from this list can be sent back there as it is.
     */
    @MkM.fI
    @MkM.zm("user/package")
    Flow<List<BagPropertyItem>> getUserPackage(@MkM.e2("item_type") String itemType);

    /**
     * 获取多个用户的账号信息列表。
     *
     * @param uids 用户 uids 列表。
     * @param tokens 用户 tokens 列表。
     * @return 账号信息列表模型。
     */
    @MkM.fI
    @MkM.zm("user/account_info_list")
    Flow<SwitchAccountInfo> getAccountInfoList(
            @MkM.e2("uids") String uids,
            @MkM.e2("tokens") String tokens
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
    @MkM.fI
    @MkM.zm("user/home")
    Object getUserHome(
            @MkM.e2("target_uid") String targetUid,
            @MkM.e2("scene") String scene,
            @MkM.e2("need_moments") boolean needMoments,
            @MkM.e2("send_live_call") boolean sendLiveCall,
            kotlin.coroutines.Continuation<? super ApiResponse<UserInfo>> continuation
    );


    /**
     * Asks whether the target user is in a live room. Only target_uid is sent; the current user is
     * not named in the form.
     */
    @MkM.fI
    @MkM.zm("user/in_live_room")
    Flow<PartyRoomStatusInfo> getInLiveRoomStatus(@MkM.e2("target_uid") String targetUid);

    /**
     * 红点删除
     */
    @MkM.fI
    @MkM.zm("redpoint/del")
    Flow<kotlin.Unit> deleteRedDot(@MkM.e2("uniq_id") String uniqId);

    /**
     * 查询当前用户是否为可疑审核员。
     */
    @MkM.zm("user/is_suspicious_reviewer")
    Object checkSuspiciousReviewer(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 用户访问上报。
     */
    @MkM.fI
    @MkM.zm("user/access")
    Object accessUser(
            @MkM.e2("has_sim_card") boolean hasSimCard,
            @MkM.e2("is_root") boolean isRoot,
            @MkM.e2("is_vpn") boolean isVpn,
            @MkM.e2("send_live_call") boolean sendLiveCall,
            @MkM.e2("dl_ts") String dlTs,
            @MkM.e2("fcm_token") String fcmToken,
            @MkM.e2("install_time") long installTime,
            @MkM.e2("install_from") String installFrom, // 安装渠道
            @MkM.e2("did_client") String didClient,
            @MkM.e2("device_score") int deviceScore,
            @MkM.e2("sys_language") String sysLanguage,
            kotlin.coroutines.Continuation<? super ApiResponse<JsonObject>> continuation
    );

    /**
     * 是否为违规被禁播房间
     */
    @MkM.zm("live/is_punish_ban_live")
    Flow<PunishBanLiveInfo> checkPunishBanLive(
            @MkM.L FormBody body
    );


    /**
     * The uid to delete is passed in explicitly rather than taken from the session. delete_type is
     * sent as a plain string with no check on the client side.
     */
    @MkM.fI
    @MkM.zm("user/delete")
    Object deleteUser(
            @MkM.e2("uid") String uid,
            @MkM.e2("delete_type") String deleteType,
            kotlin.coroutines.Continuation<? super ApiResponse<DeleteUserResponse>> continuation
    );

    /**
     * item_type uses the same field name as getUserPackage, and item_id picks one entry of that
     * type. live_id is sent as well, so a caller outside a room still fills it in.
     */
    @MkM.fI
    @MkM.zm("user/wear_item")
    Flow<kotlin.Unit> wearItem(
        @MkM.e2("item_type") String itemType,
        @MkM.e2("item_id") String itemId,
        @MkM.e2("live_id") String liveId
    );

    /**
     * Reports one action string for a live room. The reply is not parsed into a model.
     */
    @MkM.fI
    @MkM.zm("user/report_special_action")
    Flow<kotlin.Unit> reportSpecialAction(
        @MkM.e2("live_id") String liveId,
        @MkM.e2("action") String action
    );

    /**
     * 检测是否能与交易员发起聊天。
     *
     * @param traderUid 交易员 UID
     */
    @MkM.fI
    @MkM.zm("trader/can_contact")
    Flow<JsonObject> canContactTrader(@MkM.e2("trader_uid") String traderUid);


    /**
     * 获取一下用户的状态
     */
    @MkM.fI
    @MkM.zm("user/get_user_status")
    Object getUserStatus(
            @MkM.e2("uids") String uids,
            kotlin.coroutines.Continuation<? super ApiResponse<HashMap<String, UserStatus>>> continuation
    );

    /**
     * The date is sent as a plain string, so its format is fixed by the caller, not by this
     * interface.
     */
    @MkM.fI
    @MkM.zm("anchor/income_report")
    Object getAnchorIncomeReport(
            @MkM.e2("uid") String uid,
            @MkM.e2("date") String date,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorDailyIncomeInfo>> continuation
    );

    /**
     * 查询昨日违规详情
     */
    @MkM.zm("anchor/query_yesterday_violation")
    Object queryYesterdayViolation(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 检查账号是否已被使用
     */
    @MkM.fI
    @MkM.zm("user/check_used_account")
    Object checkUsedAccount(
            @MkM.e2("auth_type") String authType,
            @MkM.e2("identifier") String identifier,
            @MkM.e2("verify_code") String verifyCode,
            @MkM.e2("is_fast_login") int fastLogin,
            @MkM.e2("third_token") String thirdToken,
            kotlin.coroutines.Continuation<? super ApiResponse<CheckUsedAccountResponse>> continuation
    );

    /**
     * 拉待确认收款列表
     */
    @MkM.zm("trader/list_unconfirmed_transfer")
    Flow<List<TraderCmdModel>> listUnconfirmedTransfers(
            @MkM.L FormBody body
    );

    /**
     * 批量获取红点列表。
     *
     * @return 红点数据列表。
     */
    @MkM.zm("redpoint/list")
    Flow<List<RedDotData>> listRedDots(@MkM.L FormBody body);

    /**
     * 切换背包道具的自动装备开关。
     *
     * @param autoWearSwitch 自动装备开关
     * @return 背包配置响应体。
     */
    @MkM.fI
    @MkM.zm("user/update_package_config")
    Flow<UserPackageConfig> updatePackageConfig(@MkM.e2("auto_wear_switch") String autoWearSwitch);

    /**
     * 完成 daily task。
     *
     * @param taskId 任务id
     */
    @MkM.fI
    @MkM.zm("daily_task/finish")
    Flow<Object> finishDailyTask(
        @MkM.e2("task_id") String taskId
    );

    /**
     * 检测是否为审核版本。
     *
     * @return 审核信息。
     */
    @MkM.zm("risk/check_android")
    Flow<ReviewVersion> checkAndroidReview(@MkM.L FormBody body);

    /**
     * 查询每日任务列表。
     *
     * @param scene 场景。
     * @return 每日任务列表。
     */
    @MkM.fI
    @MkM.zm("daily_task/list_with_type")
    Object listDailyTasksWithType(
            @MkM.e2("has_gp_store") int hasGpStore,
            @MkM.e2("scene") String scene,
            @MkM.e2("has_sim_card") boolean hasSimCard,
            @MkM.e2("is_root") boolean isRoot,
            @MkM.e2("is_vpn") boolean isVpn,
            kotlin.coroutines.Continuation<? super ApiResponse<UserTaskData>> continuation
    );

    /**
     * Same path as clickGoTaskLive, but this one also sends the from field and wraps the reply in
     * Result2 instead of returning a Flow. A change to the path must be made in both places.
     */
    @MkM.fI
    @MkM.zm("daily_task/click_go")
    Object clickGoTask(
        @MkM.e2("task_id") String taskId,
        @MkM.e2("live_id") String liveId,
        @MkM.e2("from") String from,
        kotlin.coroutines.Continuation<? super Result2<DeepLinkData>> continuation
    );

    /**
     * rank_code and result are both sent as strings. The reply is not parsed into a model.
     */
    @MkM.fI
    @MkM.zm("user/rank_switch")
    Flow<Object> switchRank(
        @MkM.e2("rank_code") String rankCode,
        @MkM.e2("result") String result
    );

    /**
     * 获取用户信息。
     *
     * @param fields 需要获取的字段列表。
     * @return 公共响应 body，data 为用户详情。
     */
    @MkM.fI
    @MkM.zm("user/info")
    Object getUserInfo(
        @MkM.e2("fields") String fields,
        kotlin.coroutines.Continuation<? super ApiResponse<UserInfo>> continuation
    );

    /**
     * 获取用户签到信息。
     *
     * @return 公共响应体，data 为签到信息。
     */
    @MkM.fI
    @MkM.zm("check_in/check_in_info_v2")
    Object getCheckInInfo(
        @MkM.e2("has_sim_card") boolean hasSimCard,
        @MkM.e2("is_root") boolean isRoot,
        @MkM.e2("is_vpn") boolean isVpn,
        kotlin.coroutines.Continuation<? super ApiResponse<SignInData>> continuation
    );

    /**
     * 点击去完成 daily task。
     *
     * @param taskId 任务id。
     * @param liveId 直播id。
     * @return 跳转deeplink。
     */
    @MkM.fI
    @MkM.zm("daily_task/click_go")
    Flow<DeepLinkData> clickGoTaskLive(
            @MkM.e2("task_id") String taskId,
            @MkM.e2("live_id") String liveId
    );

    /**
     * 用户引导上报
     */
    @MkM.fI
    @MkM.zm("user/user_guide")
    Flow<UserGuideModel> reportUserGuide(
            @MkM.e2("guide_type") String guide_type,
            @MkM.e2("guide_idx") int guide_idx,
            @MkM.e2("guide_round") long guide_round,
            @MkM.e2("chat_window_ac") int chat_window_ac,
            @MkM.e2("comm_window_ac") int comm_window_ac,
            @MkM.e2("chat_room_duration") long chat_room_duration,
            @MkM.e2("comm_room_duration") long comm_room_duration,
            @MkM.e2("human_type") String humanType
    );

    /**
     * 用户签到。
     *
     * @return 签到奖励信息。
     */
    @MkM.zm("check_in/check_in")
    Object checkIn(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<SignRewardData>> continuation
    );


    /**
     * 主播近期违规提示
     */
    @MkM.zm("anchor/query_recently_violation")
    Object queryRecentViolation(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<ArrayList<AnchorPunishTip>>> continuation
    );

    /**
     * The search text goes out under the key target_uid, so the server reads it as a uid field
     * whatever the caller typed.
     */
    @MkM.fI
    @MkM.zm("user/search_user")
    Object searchUser(
            @MkM.e2("target_uid") String seachText,
            kotlin.coroutines.Continuation<? super ApiResponse<List<NewUserInfo>>> continuation
    );

    /**
     * 设置用户支付能力
     *
     * @param payAbility 支付能力
     * @param payApps 支持的app
     */
    @MkM.fI
    @MkM.zm("user/set_user_pay_ability")
    Object setUserPayAbility(
            @MkM.e2("uid") String uid,
            @MkM.e2("pay_ability") String payAbility,
            @MkM.e2("pay_apps") String payApps,
            kotlin.coroutines.Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 获取主播端配置参数。
     *
     * @return 主播配置。
     */
    @MkM.zm("client_config/get_anchor_configs")
    Object getAnchorConfigs(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<AnchorConfigData>> continuation
    );

    /**
     * 获取用户基础信息。
     *
     * @param targetUids 用户 UID 列表。
     * @param scene 查询场景。
     * @return 用户基础信息对象列表。
     */
    @MkM.fI
    @MkM.zm("user/batch_info")
    Object getBatchUserInfo(
        @MkM.e2("target_uids") String targetUids,
        @MkM.e2("scene") String scene,
        kotlin.coroutines.Continuation<? super ApiResponse<List<UserBasicInfo>>> continuation
    );

    /**
     * 查询用户钱包信息。
     */
    @MkM.zm("user/access_coins")
    Object accessCoins(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<CoinResult>> continuation
    );

    /**
     * 获取用户每日任务
     */
    @MkM.zm("user_daily_task/get_task")
    Object getUserDailyTask(
            @MkM.L FormBody body,
            kotlin.coroutines.Continuation<? super ApiResponse<UserDailyTaskModel>> continuation
    );


    /**
     * 带默认参数的调用
     */
    static final class Defaults {
        /**
         * Fills in an empty form body for callers that have no fields to send.
         */
        public static Object getUserDailyTaskDefault(UserApi userApi, kotlin.coroutines.Continuation continuation) {
            // The continuation is passed through untouched as the last argument.
            return userApi.getUserDailyTask(FormBodyHolder.getEmptyFormBody(), continuation);
        }

        /**
         * Callers supply only the device flags and pay ability. The install time and installer
         * fields are always filled in here and cannot be overridden through this helper.
         */
        public static Object getUserConfigsDefault(UserApi userApi, boolean hasSimCard, boolean isRoot, boolean isVpn, String payAbility, kotlin.coroutines.Continuation continuation) {
            // install_time is read from the key-value store, and install_from is looked up from
            // the application's installer package on every call, not cached.
            return userApi.getUserConfigs(hasSimCard, isRoot, isVpn, payAbility, KvStore.getLong(StringDecoder.decode("k_oemie_neytp")), InstallerPackage.getInstallerPackage(AppContextHolder2.application), continuation);
        }

        /**
         * Same empty-body pattern as getUserDailyTaskDefault, for the anchor config request.
         */
        public static Object getAnchorConfigsDefault(UserApi userApi, kotlin.coroutines.Continuation continuation) {
            return userApi.getAnchorConfigs(FormBodyHolder.getEmptyFormBody(), continuation);
        }

        // mask 中置位的参数使用默认值
        public static Object sendHeartbeatDefault(UserApi userApi, String status, long time, String nowPage, int nimClientState, String statusReason, Integer chatLiveVolume, String liveId, String roomCallId, int modeType, kotlin.coroutines.Continuation continuation, int mask) {
            // netq is not a parameter of this helper: it stays null unless bit 16 is set. Bits 1,
            // 2, 4 and 8 are never tested, so status, time, nowPage and nimClientState are always
            // sent as given. For example, mask 144 (16 + 128) gives netq its default, sets liveId
            // to null and leaves the other fields as passed.
            String netq = null;
            if ((mask & 16) != 0) {
                netq = StringDecoder.decode("");
            }
            // Bit 32 replaces whatever statusReason the caller passed, so the argument is ignored
            // when the bit is on.
            if ((mask & 32) != 0) {
                statusReason = StringDecoder.decode("");
            }
            // Bit 64 clears the volume. chatLiveVolume is an Integer rather than an int so that
            // null can reach sendHeartbeat.
            if ((mask & 64) != 0) {
                chatLiveVolume = null;
            }
            // Bit 128 sends liveId as null, not as the default string used for roomCallId.
            if ((mask & 128) != 0) {
                liveId = null;
            }
            if ((mask & 256) != 0) {
                roomCallId = StringDecoder.decode("");
            }
            // modeType is an int and cannot be null, so bit 512 falls back to the MODE_NONE value
            // instead.
            if ((mask & 512) != 0) {
                modeType = RoomModeType.MODE_NONE.getValue();
            }

            // Arguments follow the sendHeartbeat order exactly. netq sits between nimClientState
            // and statusReason even though it is not a parameter of this helper.
            return userApi.sendHeartbeat(status, time, nowPage, nimClientState, netq, statusReason, chatLiveVolume, liveId, roomCallId, modeType, continuation);
        }
    }
}
