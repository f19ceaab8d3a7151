package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.phonebind.CoinPayActivity;
import app.billing4.BillingManager;
import app.billing4.EventHandler;
import app.game.web.PayActivity;
import app.live.gift2.PayLauncher;
import app.util7.PayRepository;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A quick coin pay as the gift panel opens it (PayLauncher.openQuickPay): the pay screen asks the
 * registered PaymentHandler (CoinPaymentManager) for the entitlement, which picks a coin product
 * from the cached list and opens the coin pay screen; that screen registers with Play Billing
 * through the handler, and with no store on this machine nothing is bought or granted. (The pay
 * button's order stops at the stats handler, which needs a client config no start step sets.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CoinPaymentJobTest {

    /** The coin list with a VIP card in it, as the pay cache keeps it after a product fetch. */
    static final String PRODUCTS = "{\"products\":["
            + "{\"product_id\":\"vip_1\",\"display_coins\":500,\"product_type\":\"type_vip\"},"
            + "{\"product_id\":\"coins_60\",\"display_coins\":50,\"extra_give_coins\":10},"
            + "{\"product_id\":\"coins_120\",\"display_coins\":120}],"
            + "\"pay_type_detail\":{\"pay_methods\":[{\"name\":\"Store\",\"value\":\"1\",\"type\":\"gp\"}]}}";

    private final String key = PayRepository.INSTANCE.buildCacheKey(0, "tnyeocpi_", "", true);

    @After
    public void dropCachedList() {
        PayRepository.INSTANCE.getCache().remove(key);
    }

    @Test
    public void quickCoinPayRunsThroughHandlerAndEndsUnpaid() throws Exception {
        PayRepository.INSTANCE.getCache().put(key, PRODUCTS);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PayLauncher.openQuickPay(chat, null, EventScene.LiveWall, "peer-1");
        PayActivity check = Robolectric.buildActivity(PayActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        Intent toCoinPay = await(() -> shadowOf(check).getNextStartedActivity());

        assertEquals(CoinPayActivity.class.getName(), toCoinPay.getComponent().getClassName());
        PaymentParamModel model = null;
        for (String key : toCoinPay.getExtras().keySet()) {
            if (toCoinPay.getExtras().get(key) instanceof PaymentParamModel) {
                model = (PaymentParamModel) toCoinPay.getExtras().get(key);
            }
        }
        // The first non-VIP product whose coins exceed the price (none asked: 0).
        assertEquals("coins_60", model.getProductId());
        assertSame(EventScene.LiveWall, model.getPayScene());
        assertEquals("peer-1", model.getTargetUid());
        assertTrue(model.getDirectPay());
        await(() -> check.isFinishing() ? true : null);

        // Created only: the pay SDK's set-up adds a foreground tracker that a later resume trips on.
        CoinPayActivity coinPay = Robolectric.buildActivity(CoinPayActivity.class, toCoinPay).create().get();
        BillingManager store = BillingManager.Holder.INSTANCE;
        await(() -> {
            for (EventHandler listener : store.getListeners()) {
                if (coinPay.getLocalClassName().equals(listener.message)) return listener;
            }
            return null;
        });
        assertEquals("coins_60", coinPay.getSelectedProduct().getProductId());
        assertNotNull(store.getBillingClient());
        assertFalse(store.getBillingClient().isReady());
        assertTrue(store.handledPurchases.isEmpty());
        assertNull(coinPay.getViewModel().getOrderInfo().getValue());
        assertFalse(coinPay.isFinishing());
    }

    /** Runs the main looper until [step] answers (the check and the set-up run on IO threads). */
    static <T> T await(Callable<T> step) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = step.call();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
