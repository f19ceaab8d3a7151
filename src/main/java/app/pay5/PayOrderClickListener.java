/*
 * Click handler for a dialog's confirm button: it reports the held order to the callback, then
 * dismisses the dialog.
 */
package app.pay5;

import android.app.Dialog;
import android.view.View;

import app.ui14.RtlDialog;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

public final class PayOrderClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PayOrderCallback callback;
    public final ServiceOrderInfo orderInfo;

    public PayOrderClickListener(PayOrderCallback payOrderCallback, ServiceOrderInfo serviceOrderInfo, RtlDialog dialog) {
        this.callback = payOrderCallback;
        this.orderInfo = serviceOrderInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before dismiss, so the dialog is still showing while it runs.
        this.callback.onOrderConfirmed(this.orderInfo);
        this.dialog.dismiss();
    }
}
