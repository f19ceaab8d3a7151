package payment.flow;

import app.lifecycle.PayHolder;
import app.lifecycle.PayListener;
import app.pay3.PayManager;
import app.pay4.PayConfigResponse;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.base.paysdk.pay.model.PayError;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedLabel;
import com.base.paysdk.pay.util.PayTracker;

import payment.task.PayCallbacks;
import payment.task.PayTask;

/**
 * Payment session: resolves the SDK pay type for an order and reports payment results.
 */
public final class PayFlow {

    public final PayListener channel;
    public Activity activity;
    public PayOrder order;
    /**
     * -1 is the idle value. Every failure and result path sets it back to -1.
     */
    public int state = -1;
    public PayTask listener;
    public PayCallbacks callback;

    /**
     * Constructs a payment flow bound to the given activity and channel holder.
     *
     * @param activity The calling activity
     * @param channel Channel holder carrying the configured {@link app.lifecycle.PayListener}
     */
    public PayFlow(Activity activity, PayHolder channel) {
        this.activity = activity;
        this.channel = channel.callback;
    }

    /**
     * Notifies the channel listener of a failure and resets state.
     *
     * @param reason Human-readable error message included in the typed label
     */
    public final void fail(String reason) {
        state = -1;
        // With no channel or no order, nothing is reported or notified, but state is still reset.
        if (channel != null && order != null) {
            TypedLabel label = new TypedLabel(6, reason);
            PayTracker.reportPaymentFailure(activity, order, label,
                    PayTracker.PayChannel.forChannelType(listener), listener);
            // Failures reach the channel through onOrderCreated with label type 6, the same call
            // that successes use. The listener tells them apart by the label.
            channel.onOrderCreated(label, order.getOrderId());
            if (listener != null) {
                listener.setLabel(reason);
            }
        }
    }

    /**
     * Receives the outcome of a payment attempt.
     */
    public interface ResultListener {
        void onSuccess(TypedLabel label, String orderId);
        void onFailure(String orderId);
        /** The order was paid (BillingManager, once the server confirms the purchase). */
        void onPaySuccess(String orderId);
        /** A failed step reaches the flow like the others: a typed label (kind = the error code). */
        default void onPayError(PayError error, String orderId) {
            onSuccess(new TypedLabel(error.code, error.message), orderId);
        }
        /** The flow this listener reports to (the pay channels' callbacks read its order and task). */
        PayFlow getFlow();
    }

    protected final class ResultHandler implements ResultListener {

        @Override
        public final void onSuccess(TypedLabel label, String orderId) {
            // Result code 2 marks success here and 3 marks failure below. The tracker is called
            // before the null checks, so it receives the order even when it is null.
            PayTracker.reportPaymentResult(activity, order, orderId, 2, label,
                    PayTracker.PayChannel.forChannelType(listener), listener);
            state = -1;
            if (channel != null && order != null) {
                channel.onOrderCreated(label, order.getOrderId());
            }
            if (listener != null) {
                listener.setLabel(label.label);
            }
        }

        @Override
        public final void onFailure(String orderId) {
            PayTracker.reportPaymentResult(activity, order, orderId, 3, null,
                    PayTracker.PayChannel.forChannelType(listener), listener);
            state = -1;
            if (channel != null && order != null) {
                channel.onFailure(order.getOrderId());
            }
        }

        @Override
        public final PayFlow getFlow() {
            return PayFlow.this;
        }

        /** Result code 1 marks a paid order; the channel hears it through onSuccess. */
        @Override
        public final void onPaySuccess(String orderId) {
            PayTracker.reportPaymentResult(activity, order, orderId, 1, null,
                    PayTracker.PayChannel.forChannelType(listener), listener);
            state = -1;
            if (channel != null && order != null) {
                channel.onSuccess(order.getOrderId());
            }
        }
    }

    public final ResultListener resultHandler = new ResultHandler();

    /**
     * Resolves the SDK pay type for the task and stores it on the order.
     *
     * @param task Typed payment task determining which SDK and parameters to use
     * @return true if the payment should be aborted (order null or no usable pay type)
     */
    public final boolean pay(PayTask task) {
        boolean aborted = false;
        if (order == null) {
            fail(StringDecoder.decode("PIeesylyj.pOirhoatbdau  :nPO rmr rllde "));
            aborted = true;
        }
        // With no order, fail only resets state, because it needs an order to notify anyone. The
        // caller still sees true.
        if (aborted) return true;

        String mid = null, country = null, orderId = null, sdkType = null;
        if (order != null) {
            mid = order.getMid();
            country = order.getCountry();
            orderId = order.getChannelId();
            sdkType = task != null ? order.resolvePayType(task.payType, task.tradeNo) : null;
        }
        // Resolution order is the order's own pay type, then the cached config default, then a
        // choice by region and task type. The order's pay type is overwritten only when the first
        // of these has no registered task.
        if (!PayManager.hasTask(sdkType)) {
            PayConfigResponse config = PayManager.loadCache(mid, country, orderId);
            String fallback = StringDecoder.decode("");
            if (config != null && config.getDefaultSdkPayType() != null) {
                fallback = config.getDefaultSdkPayType();
            }
            if (!PayManager.hasTask(fallback)) {
                // No usable pay type yet; choose one by region and task type
                fallback = null;
                String label = country;
                // A null or empty country falls back to a fixed region code.
                if (TextUtils.isEmpty(label)) label = StringDecoder.decode("in");
                // For these two region codes, the choice is made only if that task is registered.
                // Otherwise fallback stays null and the check below aborts.
                if (label.equals(StringDecoder.decode("id")) || label.equals(StringDecoder.decode("all"))) {
                    if (PayManager.findTask(StringDecoder.decode("paeamyxr")) != null) {
                        fallback = StringDecoder.decode("paeamyxr");
                    }
                } else {
                    if (task == null) {
                        fallback = StringDecoder.decode("cahersef");
                    } else if (task instanceof PayTask.UpiPayTask || task instanceof PayTask.CustomPayTask || task instanceof PayTask.GenericPayTask) {
                        fallback = StringDecoder.decode("cahersef");
                    } else if (task instanceof PayTask.WebPayTask) {
                        fallback = StringDecoder.decode("wbaeyp");
                    } else {
                        fallback = StringDecoder.decode("cahersef");
                    }
                }
            }
            sdkType = fallback;
            // Aborts when even the chosen fallback has no registered task. The message appends the
            // type, which can be null.
            if (!PayManager.hasTask(sdkType)) {
                fail(StringDecoder.decode("PIee :mpbodhorrysO irTr: pjlray. peat  ye") + sdkType);
                return true;
            }
            if (order != null) {
                order.setPayType(sdkType);
            }
        }
        // false means proceed. When the original pay type was usable, the order is left unchanged.
        return false;
    }
}
