package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import app.billing2.PayOrderHandler;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import payment.flow.PayFlow;
import payment.task.PayTask;

/**
 * The checks a pay SDK order passes before any channel is paid: the delegate refuses an incomplete
 * order before a channel task exists, and the Play channel refuses an order without product or sku
 * type (kind 8, shown to the user) and a pay step before the server has confirmed the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CheckoutOrderRulesTest {

    private static PayOrder order(String uid) {
        PayOrder order = new PayOrder();
        order.setMid("m1");
        order.setOrderId("o1");
        order.setUid(uid);
        order.setPayAmount("0.99");
        return order;
    }

    @Test
    public void delegateRefusesOrderWithoutUidBeforeAnyChannelTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Channel channel = new Channel();
        PayHolder holder = new PayHolder();
        holder.callback = channel;
        PayDelegate delegate = new PayDelegate(activity, holder);
        delegate.setOrder(order(""));

        delegate.startPay(new PayTask.SimplePayTask());

        assertEquals(1, channel.labels.size());
        assertEquals(6, channel.labels.get(0).kind);
        assertNull(delegate.state.callback);
        assertEquals(-1, delegate.state.state);
    }

    @Test
    public void playChannelRefusesOrderWithoutProductAndPayBeforeConfirmedOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Channel channel = new Channel();
        PayHolder holder = new PayHolder();
        holder.callback = channel;
        PayFlow flow = new PayFlow(activity, holder);
        PayOrder order = order("u1");
        order.setSkuType("inapp");
        flow.order = order;
        PayOrderHandler task = new PayOrderHandler(activity, flow.resultHandler);

        task.onPayOrder(order, new PayTask.SimplePayTask());
        task.onSimplePay(null);

        assertEquals(2, channel.labels.size());
        assertEquals(8, channel.labels.get(0).kind);
        assertEquals(6, channel.labels.get(1).kind);
        assertEquals("o1", channel.orderIds.get(0));
    }

    static final class Channel implements PayListener {
        final List<TypedLabel> labels = new ArrayList<>();
        final List<String> orderIds = new ArrayList<>();

        @Override public void onSuccess(String tradeNo) { }
        @Override public void onFailure(String msg) { }
        @Override public void onOrderCreated(TypedLabel status, String tradeNo) { labels.add(status); orderIds.add(tradeNo); }
        @Override public void onResult(String code, String message) { }
    }
}
