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
import http.Field2;
import retrofit2.http.FormUrlEncoded;
import http.Post;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

/**
 * Endpoints bound to the Assets service.
 */
@ServiceBinding(service = ServiceType.Assets)
public interface AssetsApi {
    @Post("gift/list_v2")
    @FormUrlEncoded
    Object getGiftList(@Field2("scene") String scene, @Field2("anchor_uid") String anchorUid, @Field2("with_gift_bag") int withGiftBag, Continuation<? super ApiResponse<GiftModel>> continuation);

    /**
     * uploadFile and uploadImage send the same two fields and differ only in path.
     */
    @Post("oss/upload_file")
    @FormUrlEncoded
    Object uploadFile(@Field2("file_path") String filePath, @Field2("scene") String scene, Continuation<? super ApiResponse<CheckUpload>> continuation);

    @Post("oss/upload_image")
    @FormUrlEncoded
    Object uploadImage(@Field2("file_path") String filePath, @Field2("scene") String scene, Continuation<? super ApiResponse<CheckUpload>> continuation);

    @Post("coins/products_with_pay_type")
    @FormUrlEncoded
    Object getCoinProducts(@Field2("is_server_check") boolean isServerCheck, @Field2("has_sim_card") boolean hasSimCard, @Field2("is_root") boolean isRoot, @Field2("is_vpn") boolean isVpn, @Field2("channel_id") String channelId, @Field2("evaluation") int evaluation, @Field2("check_discount") boolean checkDiscount, @Field2("pay_apps") String payApps, @Field2("recharge_act_type") int rechargeActType, @Field2("coupon_id") String couponId, @Field2("is_show_vip") boolean isShowVip, Continuation<? super ApiResponse<CoinProductsData>> continuation);

    /**
     * This takes twenty-five form fields with long runs of String, boolean and int. Arguments in
     * the wrong order still compile and send wrong values, so match them by name.
     */
    @Post("coins/order")
    @FormUrlEncoded
    Object createCoinOrder(@Field2("product_id") String productId, @Field2("client_type") String clientType, @Field2("phone_number") String phoneNumber, @Field2("pay_type") String payType, @Field2("pay_channel") String payChannel, @Field2("token") String token, @Field2("pay_from") String payFrom, @Field2("target_id") String targetId, @Field2("is_server_check") boolean isServerCheck, @Field2("has_sim_card") boolean hasSimCard, @Field2("is_root") boolean isRoot, @Field2("is_vpn") boolean isVpn, @Field2("channel_id") String channelId, @Field2("reason") String reason, @Field2("sdk_pay_gift_coins") int sdkPayGiftCoins, @Field2("check_discount") boolean checkDiscount, @Field2("gift_bag_type") int giftBagType, @Field2("pay_method") String payMethod, @Field2("live_gift_bag_type") int liveGiftBagType, @Field2("dl_ts") String dlTs, @Field2("recharge_act_type") int rechargeActType, @Field2("call_channel_id") String callChannelId, @Field2("preset_account") String presetAccount, @Field2("pay_scene") String payScene, @Field2("custom_coins") int customCoins, Continuation<? super ApiResponse<ServiceOrderInfo>> continuation);

    /**
     * The same m_order_id field is used by queryVipOrder. Only the path tells the two apart.
     */
    @Post("coins/query_order")
    @FormUrlEncoded
    Flow<CoinResult> queryCoinOrder(@Field2("m_order_id") String orderId);

    /**
     * This wraps the response in Result2, not ApiResponse, so it is unwrapped differently from the
     * other calls.
     */
    @Post("customer/get_seat_id")
    Object getSeatId(@Body FormBody formBody, Continuation<? super Result2<JsonObject>> continuation);

    @Post("trader/list_cashier_trader")
    @FormUrlEncoded
    Flow<TraderModel> listCashierTrader(@Field2("diamond") String diamond);

    @Post("vip/query_order")
    @FormUrlEncoded
    Flow<VipOrderResultData> queryVipOrder(@Field2("m_order_id") String orderId);

    @Post("anchor/good_case")
    @FormUrlEncoded
    Object getGoodCase(@Field2("type") String type, @Field2("page") int page, Continuation<? super ApiResponse<List<GoodCaseInfo>>> continuation);

    @Post("yun_xin/get_im_material")
    Object getImMaterial(@Body FormBody formBody, Continuation<? super ApiResponse<ImMaterial>> continuation);

    @Post("connection_match/info")
    @FormUrlEncoded
    Object getMatchInfo(@Field2("scene") String scene, Continuation<? super ApiResponse<MatchBaseInfo>> continuation);

    /**
     * Returns a raw JsonObject, so the caller must read the fields itself.
     */
    @Post("experience_call/can_experience_call")
    @FormUrlEncoded
    Object canExperienceCall(@Field2("anchor_uid") String anchorUid, Continuation<? super ApiResponse<JsonObject>> continuation);

    final class DefaultImpls {
        public static Object uploadFile(AssetsApi assetsApi, String filePath, Continuation continuation) {
            // Fills in scene so callers pass only the file path.
            return assetsApi.uploadFile(filePath, StringDecoder.decode(""), continuation);
        }
    }
}
