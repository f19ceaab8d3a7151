/*
 * Click handler that disables its view and asks the presenter to query the order status. It then
 * sends the same analytics event, with the same payParam fields, as FinishClickListener, and makes
 * the view clickable again 600 ms later through ReenableClickRunnable.
 */
package app.pay.callbacks;

import StringDecoder.StringDecoder;

import payment.ui.order.status.wait.PayWaitPresenter;

import app.message2.AnalyticsTracker;

import android.view.View;
import android.widget.TextView;

public final class PrepareClickListener implements View.OnClickListener {
    public final View view;
    public final PayWaitPresenter presenter;

    public PrepareClickListener(TextView view, PayWaitPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        View mView = this.view;
        mView.setClickable(false);
        int flag = PayWaitPresenter.FLAG_NONE;
        PayWaitPresenter cls = this.presenter;
        // Unlike FinishClickListener, this handler leaves the presenter open, and the status query
        // runs before the event is sent.
        cls.queryOrderStatus();

        String dealId = cls.payParam.getDealId();
        String payType = cls.payParam.getPayType().name();
        String payMethod = cls.payParam.getPayMethod();
        String bussId = cls.payParam.getBussId();
        String saleSkuId = cls.payParam.getSaleSkuId();
        String orderType = cls.payParam.getOrderType();

        AnalyticsTracker.send(
                StringDecoder.decode("plutyeras_"),
                StringDecoder.decode("pla_rscusto_ylee"),
                payType,
                null,
                payMethod,
                dealId,
                null, null,
                orderType,
                null, null, null,
                bussId,
                null, null,
                saleSkuId,
                null, null, null, null, null, null, null, null,
                16740040
        );

        // Reached only if the query and the send both return normally; the view then stays
        // unclickable for 600 ms.
        mView.postDelayed(new ReenableClickRunnable(mView), 600L);
    }
}
