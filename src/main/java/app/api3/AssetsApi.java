/*
 * Declares the assets service's Retrofit calls: gift lists, file and image uploads, coin products
 * and orders, VIP orders, order status queries, cashier traders, the customer seat lookup, good
 * cases, IM material, match info and the experience-call check. Suspending methods take a trailing
 * Continuation and return the decoded wrapper or the suspension marker. queryCoinOrder,
 * listCashierTrader and queryVipOrder instead return a Flow of the bare model. getSeatId is the
 * one call whose result comes in a Result2 rather than an ApiResponse, and DefaultImpls fills in
 * the scene for uploadFile.
 */
package app.api3;

import api.ApiResponse;
import api.ServiceBinding;
import api.ServiceType;
import api.gson.Result2;

import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftModel;
import com.prirerex.lite.vibe.app.lib_commons.model.GoodCaseInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.ImMaterial;
import com.prirerex.lite.vibe.app.lib_commons.model.MatchBaseInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.TraderModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinResult;
import com.prirerex.lite.vibe.app.lib_commons.model.vip.VipOrderResultData;
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;
import com.google.gson.JsonObject;

import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceBinding(service = ServiceType.Assets)
public interface AssetsApi {
    @POST("gift/list_v2")
    @FormUrlEncoded
    Object getGiftList(@Field("scene") String scene, @Field("anchor_uid") String anchorUid, @Field("with_gift_bag") int withGiftBag, Continuation<? super ApiResponse<GiftModel>> continuation);

    @POST("oss/upload_file")
    @FormUrlEncoded
    Object uploadFile(@Field("file_path") String filePath, @Field("scene") String scene, Continuation<? super ApiResponse<CheckUpload>> continuation);

    @POST("oss/upload_image")
    @FormUrlEncoded
    Object uploadImage(@Field("file_path") String filePath, @Field("scene") String scene, Continuation<? super ApiResponse<CheckUpload>> continuation);

    @POST("coins/products_with_pay_type")
    @FormUrlEncoded
    Object getCoinProducts(@Field("is_server_check") boolean isServerCheck, @Field("has_sim_card") boolean hasSimCard, @Field("is_root") boolean isRoot, @Field("is_vpn") boolean isVpn, @Field("channel_id") String channelId, @Field("evaluation") int evaluation, @Field("check_discount") boolean checkDiscount, @Field("pay_apps") String payApps, @Field("recharge_act_type") int rechargeActType, @Field("coupon_id") String couponId, @Field("is_show_vip") boolean isShowVip, Continuation<? super ApiResponse<CoinProductsData>> continuation);

    /**
     * A VIP card order with the short set of fields the purchase view model sends (the full form
     * is VipApi.createVipOrder, same path).
     */
    @POST("vip/order")
    @FormUrlEncoded
    Object createVipOrder(@Field("product_id") String productId, @Field("client_type") String clientType, @Field("phone_number") String phoneNumber, @Field("pay_type") String payType, @Field("pay_channel") String payChannel, @Field("token") String token, @Field("target_id") String targetId, @Field("reason") String reason, @Field("pay_method") String payMethod, @Field("preset_account") String presetAccount, @Field("pay_scene") String payScene, Continuation<? super ApiResponse<ServiceOrderInfo>> continuation);

    @POST("coins/order")
    @FormUrlEncoded
    Object createCoinOrder(@Field("product_id") String productId, @Field("client_type") String clientType, @Field("phone_number") String phoneNumber, @Field("pay_type") String payType, @Field("pay_channel") String payChannel, @Field("token") String token, @Field("pay_from") String payFrom, @Field("target_id") String targetId, @Field("is_server_check") boolean isServerCheck, @Field("has_sim_card") boolean hasSimCard, @Field("is_root") boolean isRoot, @Field("is_vpn") boolean isVpn, @Field("channel_id") String channelId, @Field("reason") String reason, @Field("sdk_pay_gift_coins") int sdkPayGiftCoins, @Field("check_discount") boolean checkDiscount, @Field("gift_bag_type") int giftBagType, @Field("pay_method") String payMethod, @Field("live_gift_bag_type") int liveGiftBagType, @Field("dl_ts") String dlTs, @Field("recharge_act_type") int rechargeActType, @Field("call_channel_id") String callChannelId, @Field("preset_account") String presetAccount, @Field("pay_scene") String payScene, @Field("custom_coins") int customCoins, Continuation<? super ApiResponse<ServiceOrderInfo>> continuation);

    /**
     * Looks up an order by m_order_id; the flow's element is the CoinResult itself, with no
     * ApiResponse around it.
     */
    @POST("coins/query_order")
    @FormUrlEncoded
    Flow<CoinResult> queryCoinOrder(@Field("m_order_id") String orderId);

    /**
     * The reply is read as a raw Gson JsonObject inside Result2, so the caller picks out the
     * fields it needs.
     */
    @POST("customer/get_seat_id")
    Object getSeatId(@Body FormBody formBody, Continuation<? super Result2<JsonObject>> continuation);

    /**
     * diamond is passed as a String, so any number formatting is up to the caller.
     */
    @POST("trader/list_cashier_trader")
    @FormUrlEncoded
    Flow<TraderModel> listCashierTrader(@Field("diamond") String diamond);

    @POST("vip/query_order")
    @FormUrlEncoded
    Flow<VipOrderResultData> queryVipOrder(@Field("m_order_id") String orderId);

    /**
     * page is a primitive int, so it is always present in the form.
     */
    @POST("anchor/good_case")
    @FormUrlEncoded
    Object getGoodCase(@Field("type") String type, @Field("page") int page, Continuation<? super ApiResponse<List<GoodCaseInfo>>> continuation);

    @POST("yun_xin/get_im_material")
    Object getImMaterial(@Body FormBody formBody, Continuation<? super ApiResponse<ImMaterial>> continuation);

    @POST("connection_match/info")
    @FormUrlEncoded
    Object getMatchInfo(@Field("scene") String scene, Continuation<? super ApiResponse<MatchBaseInfo>> continuation);

    /**
     * Returns an untyped JsonObject payload rather than a model class.
     */
    @POST("experience_call/can_experience_call")
    @FormUrlEncoded
    Object canExperienceCall(@Field("anchor_uid") String anchorUid, Continuation<? super ApiResponse<JsonObject>> continuation);

    /**
     * Static default-argument helper: callers give only the file path, and this supplies a fixed
     * scene string produced by StringDecoder.
     */
    final class DefaultImpls {
        public static Object uploadFile(AssetsApi assetsApi, String filePath, Continuation continuation) {
            return assetsApi.uploadFile(filePath, StringDecoder.decode(""), continuation);
        }
    }
}
