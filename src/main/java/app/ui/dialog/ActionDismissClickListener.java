/*
 * On click, sends an analytics request carrying the product's name and description, then dismisses
 * the dialog without running any caller callback.
 */
package app.ui.dialog;

import StringDecoder.StringDecoder;

import android.view.View;

import payment.ProductInfo;
import app.message2.AnalyticsTracker.RequestSender;
import app.ui14.RtlDialog;

public final class ActionDismissClickListener implements View.OnClickListener {
    public final ProductInfo data;
    public final RtlDialog dialog;

    public ActionDismissClickListener(ProductInfo productInfo, RtlDialog rtlDialog) {
        this.data = productInfo;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        String category = StringDecoder.decode("r_iegaerevtpe");
        String event = StringDecoder.decode("r_ci_teruescgassveepe");
        ProductInfo data = this.data;
        // Same category and argument layout as the display request in ActionDialogs, with a
        // different event key.
        RequestSender.send(category, event, null, null, null, null, null, null, null, null, null, null, data.name, null, null, data.description, null, null, null, null, null, null, null, null, 16740348);
        this.dialog.dismiss();
    }
}
