/*
 * Declares the Retrofit endpoints for membership purchases: listing VIP products with their pay
 * types, creating a VIP order, reading the monthly card center, claiming its daily award and
 * fetching card promotion config. Most calls follow the Kotlin suspend convention, with a trailing
 * Continuation and an ApiResponse result, while getMonthlyCardConfig returns a Flow. Device flags
 * such as has_sim_card, is_root and is_vpn travel as form fields alongside the purchase data. The
 * nested Defaults class supplies the body for the monthly card center call.
 */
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
 * Binds to ServiceType.Assets rather than User. The vip/ paths are relative, so they resolve
 * against the base URL of the Retrofit instance that builds this interface.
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
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("vip/products_with_pay_type")
    Object getVipProducts(
        @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
        @retrofit2.http.Field("is_root") boolean isRoot,
        @retrofit2.http.Field("is_vpn") boolean isVpn,
        @retrofit2.http.Field("is_server_check") boolean isServerCheck,
        @retrofit2.http.Field("channel_id") String channelId,
        @retrofit2.http.Field("evaluation") int evaluation,
        @retrofit2.http.Field("pay_apps") String payApps,
        @retrofit2.http.Field("kind") int kind,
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
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("vip/order")
    Object createVipOrder(
        @retrofit2.http.Field("product_id") String productId,
        @retrofit2.http.Field("client_type") String clientType,
        @retrofit2.http.Field("phone_number") String phoneNumber,
        @retrofit2.http.Field("pay_type") String payType,
        @retrofit2.http.Field("pay_channel") String payChannel,
        @retrofit2.http.Field("token") String token,
        @retrofit2.http.Field("pay_from") String payFrom,
        @retrofit2.http.Field("target_id") String targetId,
        @retrofit2.http.Field("is_server_check") boolean isServerCheck,
        @retrofit2.http.Field("has_sim_card") boolean hasSimCard,
        @retrofit2.http.Field("is_root") boolean isRoot,
        @retrofit2.http.Field("is_vpn") boolean isVpn,
        @retrofit2.http.Field("channel_id") String channelId,
        @retrofit2.http.Field("reason") String reason,
        @retrofit2.http.Field("pay_method") String payMethod,
        @retrofit2.http.Field("dl_ts") String dlTs,
        @retrofit2.http.Field("preset_account") String presetAccount,
        @retrofit2.http.Field("pay_scene") String payScene,
        kotlin.coroutines.Continuation<? super ApiResponse<ServiceOrderInfo>> continuation
    );

    /**
     * 月卡用户信息
     */
    @retrofit2.http.POST("vip/monthly_card_center")
    Object getMonthlyCardCenter(
        @retrofit2.http.Body FormBody body,
        kotlin.coroutines.Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 领取会员卡奖励
     *
     * @param cardType 卡类型
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("vip/monthly_card_daily_award")
    Object claimMonthlyCardDailyAward(
        @retrofit2.http.Field("card_type") String cardType,
        kotlin.coroutines.Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 获取月卡推广信息。
     *
     * @param cardType 卡类型
     * @param checkUser 是否检查用户购买月卡状态
     * @param scene 场景
     */
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("vip/monthly_card_config")
        Flow<VipCardPromotion> getMonthlyCardConfig(
        @retrofit2.http.Field("card_type") String cardType,
        @retrofit2.http.Field("check_user") String checkUser,
        @retrofit2.http.Field("scene") String scene
    );

        /**
         * Holds a static helper that takes the VipApi explicitly, so a caller need not build the
         * FormBody that the monthly card center endpoint requires.
         */
        static final class Defaults {
            /**
             * Takes only the VipApi and the continuation; the result still arrives through the
             * continuation as ApiResponse<VipCardModel>.
             */
            public static Object getMonthlyCardCenterForUser(VipApi vipApi, kotlin.coroutines.Continuation continuation) {
                // Passes the body that FormBodyHolder.getEmptyFormBody() returns, so the request
                // sends no caller-chosen fields.
                return vipApi.getMonthlyCardCenter(FormBodyHolder.getEmptyFormBody(), continuation);
            }
        }
}
