/*
 * Click handler that blocks further clicks on its view and reports an analytics event built from
 * the presenter's payParam. It then closes the presenter with finish and re-enables the view 600
 * ms later through EnableClickRunnable.
 */
package app.pay.callbacks;

import StringDecoder.StringDecoder;

import payment.ui.order.status.wait.PayWaitPresenter;

import app.message2.AnalyticsTracker;

import android.view.View;
import android.widget.TextView;

public final class FinishClickListener implements View.OnClickListener {
    public final View view;
    public final PayWaitPresenter presenter;

    public FinishClickListener(TextView view, PayWaitPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Disabled first, so the view handles no further clicks until the posted runnable runs.
        view.setClickable(false);

        PayWaitPresenter cls = presenter;
        String dealId = cls.payParam.getDealId();
        // getPayType() must return non-null, because its name() is the value the event carries.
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

        cls.finish();

        View view = this.view;
        // Posted on the view itself; the 600 ms delay is how long the click lockout lasts.
        view.postDelayed(new EnableClickRunnable(view), 600L);
    }
}
