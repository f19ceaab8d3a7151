/*
 * Receives the server's reply to the cancel notice sent from CancelChecksumCallback and only logs
 * it, tagging each line with the manager's current order id. Neither outcome changes any manager
 * state.
 */
package app.billing4;

import pay.net.Callback2;
import app.pay4.OrderInfo;
import app.billing3.GooglePlayOrderResponse;
import app.core.Logger;

public final class CancelNotifyCallback implements Callback2<OrderInfo> {
    public final BillingManager manager;

    public CancelNotifyCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(Exception exc) {
        // The order id is read at callback time, and null is logged when the manager has no order
        // info.
        GooglePlayOrderResponse userInfo = this.manager.userInfo;
        Logger.log(BillingManager.TAG, "cancelPayNotifyServer onResponseFailure orderId = "
                + (userInfo != null ? userInfo.getOrderId() : null) +
                " reason = " + exc);
    }

    @Override
    public final void onSuccess(OrderInfo orderInfo) {
        GooglePlayOrderResponse userInfo = this.manager.userInfo;
        Logger.log(BillingManager.TAG, "cancelPayNotifyServer onResponseSuccess orderId = "
                + (userInfo != null ? userInfo.getOrderId() : null) +
                " result = " + orderInfo);
    }
}
