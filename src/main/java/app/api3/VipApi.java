package app.api3;

import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel;
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardPromotion;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import api.ApiResponse;

import api.FormBodyHolder;

import api.ServiceBinding;

import api.ServiceType;

/**
 * Bound to the Assets service, not User, so these paths are resolved against a different service
 * than UserApi.
 */
@ServiceBinding(service = ServiceType.Assets)
public interface VipApi {

    /**
     * 获取会员商品列表。
     *
     * @param hasSimCard 是否有 SIM 卡
     * @param isRoot 是否 ROOT
     * @param isVpn 是否使用 VPN
     * @param isServerCheck 是否服务端校验
     * @param channelId 渠道id
     * @param evaluation 评级
     * @param payApps 支付的 APP
     * @param kind 类型
     */
    @MkM.fI
    @MkM.zm("vip/products_with_pay_type")
    Object getVipProducts(
        @MkM.e2("has_sim_card") boolean hasSimCard,
        @MkM.e2("is_root") boolean isRoot,
        @MkM.e2("is_vpn") boolean isVpn,
        @MkM.e2("is_server_check") boolean isServerCheck,
        @MkM.e2("channel_id") String channelId,
        @MkM.e2("evaluation") int evaluation,
        @MkM.e2("pay_apps") String payApps,
        @MkM.e2("kind") int kind,
        kotlin.coroutines.Continuation<? super ApiResponse<CoinProductsData>> continuation
    );

    /**
     * 创建新的会员订单。
     *
     * @param productId 选中的商品ID。
     * @param clientType 客户端类型。
     * @param phoneNumber 用户手机号。
     * @param payType 支付类型。
     * @param payChannel 支付渠道。
     * @param token Token。
     * @param payFrom 支付来源。
     * @param targetId 目标用户id
     * @param isServerCheck 是否为服务端校验价格
     * @return 订单支付信息。
     */
    @MkM.fI
    @MkM.zm("vip/order")
    Object createVipOrder(
        @MkM.e2("product_id") String productId,
        @MkM.e2("client_type") String clientType,
        @MkM.e2("phone_number") String phoneNumber,
        @MkM.e2("pay_type") String payType,
        @MkM.e2("pay_channel") String payChannel,
        @MkM.e2("token") String token,
        @MkM.e2("pay_from") String payFrom,
        @MkM.e2("target_id") String targetId,
        @MkM.e2("is_server_check") boolean isServerCheck,
        @MkM.e2("has_sim_card") boolean hasSimCard,
        @MkM.e2("is_root") boolean isRoot,
        @MkM.e2("is_vpn") boolean isVpn,
        @MkM.e2("channel_id") String channelId,
        @MkM.e2("reason") String reason,
        @MkM.e2("pay_method") String payMethod,
        @MkM.e2("dl_ts") String dlTs,
        @MkM.e2("preset_account") String presetAccount,
        @MkM.e2("pay_scene") String payScene,
        kotlin.coroutines.Continuation<? super ApiResponse<ServiceOrderInfo>> continuation
    );

    /**
     * 月卡用户信息
     */
    @MkM.zm("vip/monthly_card_center")
    Object getMonthlyCardCenter(
        @MkM.L FormBody body,
        kotlin.coroutines.Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 领取会员卡奖励
     *
     * @param cardType 卡类型
     */
    @MkM.fI
    @MkM.zm("vip/monthly_card_daily_award")
    Object claimMonthlyCardDailyAward(
        @MkM.e2("card_type") String cardType,
        kotlin.coroutines.Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 获取月卡推广信息。
     *
     * @param cardType 卡类型
     * @param checkUser 是否检查用户购买月卡状态
     * @param scene 场景
     */
        @MkM.fI
        @MkM.zm("vip/monthly_card_config")
        Flow<VipCardPromotion> getMonthlyCardConfig(
        @MkM.e2("card_type") String cardType,
        @MkM.e2("check_user") String checkUser,
        @MkM.e2("scene") String scene
    );

        /**
         * Helpers that supply default arguments for VipApi calls.
         */
        static final class Defaults {
            /**
             * Sends the month card request with an empty form body, so the caller supplies only
             * the continuation.
             */
            public static Object getMonthlyCardCenterForUser(VipApi vipApi, JMr.e2 continuation) {
                // The continuation is handed to getMonthlyCardCenter unchanged as its last
                // argument.
                return vipApi.getMonthlyCardCenter(FormBodyHolder.getEmptyFormBody(), continuation);
            }
        }
}
