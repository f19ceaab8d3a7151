package app.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.billing.BillingInitializer;
import app.billing3.GooglePlayOrderResponse;
import app.billing4.BillingManager;

import com.base.paysdk.pay.model.PayError;
import com.base.paysdk.pay.model.TypedLabel;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import payment.flow.PayFlow;

/**
 * A coin purchase over Play Billing on a machine with no store: the pay SDK's billing initializer
 * builds the real billing client, the Play channel's task (from its provider) is handed a verified
 * order, and the purchase must end in an error for the flow, never in a paid order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CoinPurchaseJobTest {

    @Test
    public void coinPurchaseWithoutStoreEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new BillingInitializer().init(app);
        shadowOf(Looper.getMainLooper()).idle();
        BillingManager manager = BillingManager.Holder.INSTANCE;
        assertNotNull(manager.getBillingClient());
        assertFalse(manager.getBillingClient().isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Flow flow = new Flow();
        PayOrderHandler task = new PaySdkProvider().createTask(activity, flow);
        // The state onPayOrder leaves once the pay server has confirmed the order.
        GooglePlayOrderResponse order = new GooglePlayOrderResponse();
        order.orderId = "o-1";
        order.productId = "coins_100";
        order.skuType = "inapp";
        PayOrderState session = new PayOrderState();
        session.activity = activity;
        session.callback = flow;
        session.store = order;
        task.setSession(session);

        task.onSimplePay(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, flow.errors.size());
        assertEquals(6, flow.errors.get(0).kind);
        assertTrue(flow.errors.get(0).label, flow.errors.get(0).label.contains("connect fail"));
        assertEquals(0, flow.paid);
        assertFalse(manager.getBillingClient().isReady());
    }

    static final class Flow implements PayFlow.ResultListener {
        final List<TypedLabel> errors = new ArrayList<>();
        int paid;

        @Override public void onSuccess(TypedLabel label, String orderId) { errors.add(label); }
        @Override public void onFailure(String orderId) { }
        @Override public void onPaySuccess(String orderId) { paid++; }
        @Override public PayFlow getFlow() { return null; }
    }
}
