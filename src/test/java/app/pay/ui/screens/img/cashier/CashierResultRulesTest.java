package app.pay.ui.screens.img.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.lifecycle.PaySdkSetup;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the cashier hands back to its caller: a pay error closes it with 10001 and the error's kind;
 * a result for another request is an error of kind 7; a paid order closes it with 10005 and the
 * order id. (Kind 8 keeps it open with a message dialog, whose display info needs the Koin context
 * that no start step starts.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CashierResultRulesTest {

    @Before
    public void setUp() throws Exception {
        PaySdkSetup.init(RuntimeEnvironment.getApplication());
    }

    private static CashierActivity cashier(String orderId) {
        PayOrder order = new PayOrder();
        order.setMid("m1");
        order.setOrderId(orderId);
        order.setUid("u1");
        order.setPayAmount("0.99");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CashierActivity.start(host, order, 77);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CashierActivity.class, started).setup().get();
    }

    @Test
    public void payErrorClosesWithItsKind() {
        CashierActivity cashier = cashier("o-err");
        cashier.onOrderCreated(new TypedLabel(5, "server down"), "o-err");
        ShadowActivity shadow = shadowOf(cashier);
        assertTrue(cashier.isFinishing());
        assertEquals(10001, shadow.getResultCode());
        assertEquals(5, shadow.getResultIntent().getIntExtra("errCode", -1));
        assertEquals("o-err", shadow.getResultIntent().getStringExtra("orderId"));
    }

    @Test
    public void resultOfAnotherRequestIsKindSevenError() {
        CashierActivity cashier = cashier("o-res");
        cashier.onActivityResult(1, Activity.RESULT_OK, new Intent());

        assertTrue(cashier.isFinishing());
        assertEquals(10001, shadowOf(cashier).getResultCode());
        assertEquals(7, shadowOf(cashier).getResultIntent().getIntExtra("errCode", -1));
    }

    @Test
    public void paidOrderClosesWithSuccessAndOrderId() {
        CashierActivity cashier = cashier("o-ok");
        cashier.onSuccess("o-ok");

        assertTrue(cashier.isFinishing());
        assertEquals(10005, shadowOf(cashier).getResultCode());
        assertEquals("o-ok", shadowOf(cashier).getResultIntent().getStringExtra("orderId"));
    }
}
