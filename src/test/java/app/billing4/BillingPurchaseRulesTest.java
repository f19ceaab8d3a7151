package app.billing4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.base.paysdk.pay.model.TypedLabel;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.lifecycle.PaySdkSetup;

import payment.flow.PayFlow;

/**
 * What the billing manager does with purchases: the order sync's choice between acknowledging,
 * consuming and only reporting, and the purchase flow's answer (a refusal goes to the pay callback;
 * a paid purchase, set by the test's own call, is consumed before it counts, and a store that
 * refuses the consume leaves the order unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BillingPurchaseRulesTest {

    private static Purchase purchase(int state, Boolean acknowledged, String... products) throws Exception {
        JSONObject json = new JSONObject()
                .put("orderId", "GPA.1-" + String.join("-", products) + state + acknowledged)
                .put("packageName", "com.prirerex.lite.vibe.app")
                .put("productIds", new org.json.JSONArray(Arrays.asList(products)))
                .put("purchaseTime", 1L)
                .put("purchaseState", state)
                .put("purchaseToken", "token-" + String.join("-", products) + state + acknowledged);
        if (acknowledged != null) json.put("acknowledged", acknowledged);
        return new Purchase(json.toString(), "sig");
    }

    @Test
    public void orderSyncAcknowledgesListedUnacknowledgedPurchasesConsumesOthersAndOnlyReportsPending() throws Exception {
        BillingManager manager = new BillingManager();
        manager.getConsumableSkus().add("c1");
        Events events = new Events();
        events.message = "sync";
        manager.getListeners().add(events);

        manager.autoHandlePurchaseList("sync", Arrays.asList(
                purchase(0, false, "c1"),
                purchase(0, true, "c1"),
                purchase(0, null, "c1"),
                purchase(0, false, "c1", "p2"),
                purchase(0, false, "p2"),
                purchase(4, false, "c1")));

        // With no billing client each step reports itself to the listeners.
        assertEquals(Arrays.asList(BillingEvent.ACKNOWLEDGE, BillingEvent.CONSUME, BillingEvent.CONSUME,
                BillingEvent.CONSUME, BillingEvent.CONSUME, BillingEvent.SYNC), events.steps);
    }

    @Test
    public void refusedOrPendingPurchaseFlowGrantsNothing() throws Exception {
        BillingManager manager = new BillingManager();
        Flow flow = new Flow();
        manager.setPayCallback(flow);
        PurchaseUpdateHandler handler = new PurchaseUpdateHandler(manager);

        handler.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        // A pending purchase waits for the order sync: nothing is consumed (there is no client to
        // consume with) and nothing is reported.
        handler.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase(4, false, "coins_100")));

        assertEquals(1, flow.errors.size());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, flow.errors.get(0).kind);
        assertEquals(0, flow.paid);
    }

    @Test
    public void paidPurchaseIsConsumedBeforeItCountsAndAStoreRefusalLeavesItUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PaySdkSetup.init(app);

        BillingManager manager = new BillingManager();
        PurchaseUpdateHandler handler = new PurchaseUpdateHandler(manager);
        // The real client, never connected: there is no store on this machine.
        manager.setBillingClient(BillingClient.newBuilder(app).setListener(handler)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build());
        Flow flow = new Flow();
        manager.setPayCallback(flow);

        Purchase paid = purchase(0, false, "coins_100");
        handler.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(paid));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(flow.labels()), flow.errors.size() >= 1);
        assertEquals(6, flow.errors.get(0).kind);
        assertTrue(flow.errors.get(0).label, flow.errors.get(0).label.startsWith("consume fail"));
        assertTrue(manager.handledPurchases.isEmpty());
        assertEquals(0, flow.paid);
    }

    static final class Events extends EventHandler {
        final List<BillingEvent> steps = new ArrayList<>();

        @Override public void onSuccess(BillingEvent result, String str, boolean isRestored) { steps.add(result); }
        @Override public void onProgress(BillingEvent progress, int value, boolean possible) { steps.add(progress); }
        @Override public void onList(String key, ArrayList<ProductDetails> list, boolean flag) { }
    }

    static final class Flow implements PayFlow.ResultListener {
        final List<TypedLabel> errors = new ArrayList<>();
        int paid;

        List<String> labels() {
            List<String> out = new ArrayList<>();
            for (TypedLabel l : errors) out.add(l.kind + ":" + l.label);
            return out;
        }

        @Override public void onSuccess(TypedLabel label, String orderId) { errors.add(label); }
        @Override public void onFailure(String orderId) { }
        @Override public void onPaySuccess(String orderId) { paid++; }
        @Override public PayFlow getFlow() { return null; }
    }
}
