package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.phonebind.CoinPayActivity;
import app.billing4.BillingEvent;
import app.billing4.BillingManager;
import app.billing4.EventHandler;
import app.analytics3.PayCallback;
import app.core4.UserConfigProvider;
import app.dispatch2.ActivityHost;
import app.event2.EventBus;
import app.model.data.PayMethod2;
import app.service.ServiceLocator;
import app.upload4.CoinProductsUpdater;
import app.upload4.PurchaseViewModel;
import app.util7.PayRepository;

import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import payment.PaymentHandler;
import payment.ProductInfo;

/**
 * The coin payment handler's own rules: which product the entitlement check pays for (the first
 * non-VIP product whose coins and bonus exceed the price, else the last non-VIP one, none when all
 * are VIP), where a payment opens (the half-screen payment when the pay config asks for direct pay,
 * else the coin pay screen), what happens when no pay method is offered, and a product query while
 * the store is not ready (each id registered once, the reconnect's failure reported to the screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CoinPaymentRulesTest {

    private final PaymentHandler handler = ServiceLocator.get(PaymentHandler.class);
    private final FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /** Where fetchOrder finds the coin list for a forced refresh (a list with a VIP card in it). */
    private final String key = PayRepository.INSTANCE.buildCacheKey(0, "tnyeocpi_", "", true);

    @After
    public void dropCachedList() {
        PayRepository.INSTANCE.getCache().remove(key);
        UserConfigProvider.setConfig(null);
    }

    private static String product(String id, int coins, int bonus, boolean vip) {
        return "{\"product_id\":\"" + id + "\",\"display_coins\":" + coins + ",\"extra_give_coins\":" + bonus
                + (vip ? ",\"product_type\":\"type_vip\"" : "") + "}";
    }

    /** Runs the check as the pay screen does (off the main thread) and hands back its answer. */
    private Boolean check(int price, String... products) throws Exception {
        PayRepository.INSTANCE.getCache().put(key, "{\"products\":[" + String.join(",", products)
                + "],\"pay_type_detail\":{\"pay_methods\":[{\"name\":\"Store\",\"type\":\"gp\"}]}}");
        // Every argument at its default but the price (mask bit 8).
        PayExtraInfo info = new PayExtraInfo(false, null, 0, price, false, false, null, false, false, false,
                false, null, null, false, null, null, false, null, (1 << 18) - 1 - 8, null);
        Deferred<Object> answer = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> handler.checkEntitlement(screen, EventScene.LiveWall, "src", info, cont));
        for (int i = 0; i < 1000 && !answer.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (Boolean) answer.getCompleted();
    }

    private static PaymentParamModel modelOf(Intent intent) {
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            if (value instanceof PaymentParamModel) return (PaymentParamModel) value;
        }
        return null;
    }

    @Test
    public void entitlementPaysForFirstNonVipProductAbovePrice() throws Exception {
        // 100 coins are not more than the price; the VIP card is never chosen.
        assertTrue(check(100, product("vip", 900, 0, true), product("even", 100, 0, false),
                product("over", 90, 20, false), product("big", 500, 0, false)));

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("over", modelOf(started).getProductId());
    }

    @Test
    public void entitlementFallsBackToLastNonVipProduct() throws Exception {
        assertTrue(check(1000, product("small", 50, 0, false), product("mid", 90, 20, false),
                product("vip", 900, 200, true)));

        assertEquals("mid", modelOf(shadowOf(screen).getNextStartedActivity()).getProductId());
    }

    @Test
    public void entitlementWithOnlyVipProductsStartsNothing() throws Exception {
        assertFalse(check(10, product("vip", 900, 0, true)));

        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void directPayConfigOpensHalfScreenPayment() throws Exception {
        CoinProductsData data = new Gson().fromJson(
                "{\"pay_type_detail\":{\"pay_methods\":[{\"type\":\"gp\"}]}}", CoinProductsData.class);
        PaymentParamModel model = new PaymentParamModel("s", "p", data, EventScene.LiveWall, "", 0,
                "type_coin", "w", 0, false, "", false, "", "", 0, 0);

        handler.launchPay(screen, model);
        assertEquals(CoinPayActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserConfigData config = new UserConfigData();
        Field pay = UserConfigData.class.getDeclaredField("clientPayConfig");
        pay.setAccessible(true);
        pay.set(config, new Gson().fromJson("{\"directPay\":true}", UserConfigData.ClientPayConfig.class));
        UserConfigProvider.setConfig(config);
        handler.launchPay(screen, model);
        assertEquals(HalfPaymentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPayMethodShowsToastAndInterruptsWaitingPaymentOnce() {
        PaymentParamModel model = new PaymentParamModel("s", "p", new CoinProductsData(), EventScene.LiveWall,
                "", 0, "type_vip", "w", 0, false, "", true, "", "", 0, 0);
        Object[] resumed = new Object[1];
        PayCallback waiting = new PayCallback(PayMethod2.Vip);
        waiting.continuation = new Continuation<Boolean>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { resumed[0] = result; }
        };
        EventBus.bus.register(waiting);

        handler.launchPay(screen, model);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.jb2), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, resumed[0]);
        // The flag is spent: the model interrupts no later wait.
        assertFalse(model.getNeedPayInterruptEvent());
    }

    @Test
    public void productQueryWithStoreNotReadyAddsIdsOnceAndReportsFailedReconnect() {
        ActivityHost host = Robolectric.buildActivity(ActivityHost.class).setup().get();
        CoinProductsData data = new Gson().fromJson("{\"products\":[" + product("coins_60", 50, 10, false) + ","
                + product("", 20, 0, false) + "]}", CoinProductsData.class);
        CoinProductsUpdater onPrices = new CoinProductsUpdater(new PurchaseViewModel(), data, false);
        // The first query sets the store up (its first connection fails: no store here).
        handler.queryProducts(host, data.getCoinProducts(), new ProductInfo(), false, onPrices);
        shadowOf(Looper.getMainLooper()).idle();
        BillingManager store = BillingManager.Holder.INSTANCE;
        List<Object> events = new ArrayList<>();
        EventHandler screen = new EventHandler() {
            @Override public void onProgress(BillingEvent step, int code, boolean own) { events.add(step); events.add(own); }
        };
        screen.message = host.getLocalClassName();
        store.getListeners().add(screen);

        handler.queryProducts(host, data.getCoinProducts(), new ProductInfo(), false, onPrices);
        shadowOf(Looper.getMainLooper()).idle();
        store.getListeners().remove(screen);

        assertEquals(1, Collections.frequency(store.getInappSkus(), "coins_60"));
        assertFalse(store.getInappSkus().contains(""));
        assertEquals(Arrays.asList(BillingEvent.CONNECTION, true), events);
    }
}
