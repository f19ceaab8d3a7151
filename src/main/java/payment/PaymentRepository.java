/*
 * Declares the remote payment calls in suspend style: the VIP card, the product list and an order.
 * The Defaults helper supplies a fully defaulted RequestParams for fetchOrder.
 */
package payment;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

public interface PaymentRepository {
    /**
     * 获取VIP信息
     */
    Object fetchVipCard(Continuation<? super VipCardModel> continuation);

    /**
     * 获取商品列表
     */
    Object fetchProducts(String sourceBusiness, RequestParams params, Continuation<? super ApiResponse<CoinProductsData>> continuation);

    /**
     * The Continuation here is raw, so any continuation type is accepted; the result type is only
     * bounded by Serializable.
     */
    Serializable fetchOrder(String itemId, RequestParams params, Continuation continuation);
    /**
     * fetchOrder 的默认参数重载
     */
    final class Defaults {
        public static Object fetchOrderWithDefaults(PaymentRepository paymentRepository, String str, OrderContinuation callback) {
            // Mask 15 sets all four default bits. The product becomes a ProductInfo built with
            // mask 31, pageIndex 0, the tag its default, and forceRefresh false.
            return paymentRepository.fetchOrder(str, new RequestParams(null, 0, null, false, 15), callback);
        }
    }
}
