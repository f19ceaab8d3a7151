/*
 * Confirms a trade order from a dialog button: for an order in status 0 it starts a
 * transfer-status update request, then dismisses the dialog, logs the click with a
 * status-dependent label and schedules ClickReenableRunnable on the button after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.lib_commons.model.TraderCmdModel;

import api.gson.ServiceFactory;
import app.media5.FlowUtils;
import app.api3.UserApi;
import app.upload4.MainDispatcher;
import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;
import app.ui14.RtlDialog;
import app.lifecycle6.ViewModelBase;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public final TraderCmdModel model;
    public final View view;
    public final RtlDialog dialog;

    public OrderConfirmClickListener(TextView view2, TraderCmdModel traderCmdModel, RtlDialog rtlDialog) {
        this.view = view2;
        this.model = traderCmdModel;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        this.view.setClickable(false);
        // Only status 0 sends the request; it is started on the main dispatcher and not awaited,
        // so the dialog closes without waiting for the response.
        if (this.model.getOrderStatus() == 0) {
            ViewModelBase.startLoad(FlowUtils.wrapFlowWithBuffer(ServiceFactory.getService(UserApi.class, true, true).updateTransferStatus(this.model.getMOrderId(), StringDecoder.decode("3"))), MainDispatcher.getDispatcher());
        }
        this.dialog.dismiss();
        AnalyticsTracker.sendTripleTwentyThree(StringDecoder.decode("ccikl"), StringDecoder.decode("confirm"), StringDecoder.decode(this.model.getOrderStatus() == 0 ? "utviadcaetn" : "adcitatev"));
        this.view.postDelayed(new ClickReenableRunnable(this.view), 600);
    }
}
