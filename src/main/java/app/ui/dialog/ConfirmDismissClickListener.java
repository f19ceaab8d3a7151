/*
 * On click, sends an analytics request with the product's name and description, runs the caller's
 * callback, then dismisses the dialog.
 */
package app.ui.dialog;

import StringDecoder.StringDecoder;

import android.view.View;

import kotlin.jvm.functions.Function0;

import payment.ProductInfo;
import app.message2.AnalyticsTracker.RequestSender;
import app.ui14.RtlDialog;

public final class ConfirmDismissClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final RtlDialog dialog;
    public final ProductInfo data;

    public ConfirmDismissClickListener(ProductInfo productInfo, Function0 function0, RtlDialog rtlDialog) {
        this.data = productInfo;
        this.callback = function0;
        this.dialog = rtlDialog;
    }

    @Override
    public final void onClick(View view) {
        String category = StringDecoder.decode("r_iegaerevtpe");
        String event = StringDecoder.decode("r_ivueegieq_traptee");
        ProductInfo data = this.data;
        // Same category and argument layout as the display request in ActionDialogs, with a
        // different event key.
        RequestSender.send(category, event, null, null, null, null, null, null, null, null, null, null, data.name, null, null, data.description, null, null, null, null, null, null, null, null, 16740348);
        // The callback runs while the dialog is still showing; if it throws, dismiss is not
        // reached and the dialog stays open.
        this.callback.invoke();
        this.dialog.dismiss();
    }
}
