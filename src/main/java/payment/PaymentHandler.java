package payment;

import app.dispatch2.ActivityHost;

import android.content.Context;

import app.upload4.CoinProductsUpdater;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.List;

/**
 * Extends PaymentRepository, so implementers must also supply the VIP, product and order fetches.
 */
public interface PaymentHandler extends PaymentRepository {

    void setListener(ActivityHost host);

    void launchPay(Context activity, PaymentParamModel payInfo);

    Object checkEntitlement(Context mActivity, EventScene scene, String sceneType, PayExtraInfo extra, Continuation<? super Boolean> callback);

    Serializable fetchInfo(Continuation continuation);

    void queryProducts(ActivityHost listener, List<Product> itemIds, ProductInfo info, boolean forceUseCache,CoinProductsUpdater updater);

    /**
     * Decided from the given data alone; it takes no continuation, so the answer is returned
     * directly.
     */
    boolean canAfford(CoinProductsData data);

    /** Whether the data lists store (SKU) products: the same answer as {@link #canAfford}. */
    default boolean hasSku(CoinProductsData data) {
        return canAfford(data);
    }
}
