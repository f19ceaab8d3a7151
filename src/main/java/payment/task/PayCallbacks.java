/*
 * Base for the per-payment-type hooks a flow calls, plus the shared reportError that turns a
 * message into a recorded failure. A subclass is built with the host activity and the flow's
 * result listener. reportError reaches the flow only through that listener, so the callbacks hold
 * no flow of their own.
 */
package payment.task;

import android.app.Activity;

import app.lifecycle.PayListener;

import payment.flow.PayFlow;

import payment.flow.PayMarker;

import payment.flow.PayFlow.ResultListener;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;
import com.base.paysdk.pay.util.PayTracker;
import com.base.paysdk.pay.util.PayTracker.PayChannel;

public abstract class PayCallbacks {
    // 错误上报
    public final void reportError(int kind, String msg) {
        ResultListener handler = this.owner;
        // With no owner the error is dropped: nothing is tracked and no listener hears of it.
        if (handler == null) return;
        TypedLabel key = new TypedLabel(kind, msg);
        // The owner is the flow's result listener; it hands back the flow it reports to.
        PayFlow flow = handler.getFlow();
        PayTracker.reportPaymentFailure(flow.activity, flow.order, key, PayChannel.forChannelType(flow.listener), flow.listener);
        // The flow is set to -1 before the channel and the task are told, so any code they run
        // already sees the failed state.
        flow.state = -1;
        PayListener chan = flow.channel;
        if (chan != null) {
            PayOrder order = flow.order;
            // The channel is told only when both it and the order exist, and it gets the same
            // label that was tracked above.
            if (order != null) chan.onOrderCreated(key, order.getOrderId());
        }
        PayTask listener = flow.listener;
        // This is the task's onMessage, which logs the message and forwards it to the task's
        // delegate if one is attached.
        if (listener != null) listener.onMessage(msg);
    }

    public Activity activity;
    public final ResultListener owner;

    public abstract void onPayStart(); // 支付开始回调

    public abstract void onDeeplinkPay(); // 跳转App支付回调

    public abstract void onWebPay(); // 网页支付回调

    public abstract void onSimplePay(PayTask.SimplePayTask simplePayTask); // 简单支付回调

    public abstract void onUpiPay(); // UPI支付回调

    public abstract void onGenericPay(); // 通用支付回调

    public abstract void onCustomPay(); // 自定义支付回调

    public abstract void onPayOrder(PayOrder payOrder, PayTask payTask); // 订单支付回调

    public PayCallbacks(Activity activity, ResultListener owner) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Drops only this activity reference. reportError uses the flow's own activity, so reporting
     * still works afterwards.
     */
    public void clearActivity() {
        this.activity = null;
    }
}
