package app.pay.ui.screens.img.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.billing.BillingInitializer;
import app.core.Holder;
import app.lifecycle.PayManager;
import app.lifecycle.PayRequest;
import app.lifecycle.PaySdkSetup;
import app.lifecycle.PayRouter;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PaySdkLoader;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import app.billing2.PayOrderHandler;
import app.pay.img.email.EmailInputActivity;
import app.lifecycle.PayDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.SoftReference;

import payment.channel2.ChannelBase;

/**
 * Pay SDK checkout: the SDK is set up with a server setting pointing at a closed port on this
 * machine (PaySdkSetup), an order for the Play channel goes to the cashier as the router starts it, and the cashier
 * runs the order through its delegate to the Play channel's order request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CashierJobTest {

    @Test
    public void cashierRunsOrderOnPlayChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new BillingInitializer().init(app);
        PaySdkSetup.init(app);
        // The channel module's reset, as PayManager.init runs it.
        ChannelBase play = (ChannelBase) PayManager.modules.get(0);
        play.reset();
        String playPayType = (String) play.params.keySet().iterator().next();

        PayOrder order = new PayOrder();
        order.setMid("m1");
        order.setOrderId("o1");
        order.setUid("u1");
        order.setPayAmount("0.99");
        order.setProductId("coins_100");
        order.setSkuType("inapp");
        order.setPayType(playPayType);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CashierActivity.start(host, order, 77);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CashierActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<CashierActivity> cashier = Robolectric.buildActivity(CashierActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The delegate registered under the order id runs the order on the Play channel's task.
        PayDelegate delegate = PayRouter.getChannel("o1");
        assertNotNull(delegate);
        assertTrue(delegate.state.callback instanceof PayOrderHandler);
        assertEquals("o1", ((PayOrderHandler) delegate.state.callback).getPayOrder().getOrderId());
        assertEquals(1, delegate.state.state);
        // The order request stops while its signed fields are built (the SDK version the request
        // carries is a hidden string); the request's error has no message, so the cashier keeps
        // waiting with no result for its caller.
        assertFalse(cashier.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cashier.get()).getResultCode());
    }

    /** A wallet load for an empty order key completes its callback once, not a second time. */
    @Test
    public void walletLoadWithoutOrderKeyCompletesOnce() {
        final int[] completed = {0};
        PaySdkLoader.loadPayment(RuntimeEnvironment.getApplication(), "", PayGroup.WALLETS, "1090",
                () -> completed[0]++);
        assertEquals(1, completed[0]);
    }

    /** A rotation recreates the email screen without dropping the pay request it was opened for. */
    @Test
    public void aRotatedEmailScreenKeepsThePendingPayRequest() {
        PayRequest request = new PayRequest(PayRouter.INSTANCE, new SoftReference<>(null), new PayOrder(), "card", null, 77);
        Holder.INSTANCE.adapter = request;
        ActivityController<EmailInputActivity> screen = Robolectric.buildActivity(EmailInputActivity.class).setup();
        screen.recreate();
        assertSame(request, Holder.INSTANCE.adapter);
        screen.get().finish();
        screen.pause().stop().destroy();
        assertNull(Holder.INSTANCE.adapter);
    }
}
