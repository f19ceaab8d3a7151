/*
 * Handles the outcome of connecting the billing client before consuming one purchase. When the
 * client is ready, it passes the stored purchase to the manager's consume step. Otherwise it
 * reports error code 6 to the manager, and the failure case includes the response code and debug
 * message.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import com.android.billingclient.api.Purchase;

import text.TextFormat;

public final class ConsumeConnectCallback implements BillingManager.PurchaseListener {

    public ConsumeConnectCallback(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public final BillingManager manager;
    public final Purchase purchase;

    @Override
    public final void onDone() {
        manager.notifyError(6, StringDecoder.decode("bcitrmgde ieno.nconoeinnibldl lccteu sfe se"));
    }

    @Override
    public final void onFailure(com.android.billingclient.api.BillingResult result) {
        manager.notifyError(6, TextFormat.join("billing client connect fail before consume. code: ",
                result.getResponseCode(), " msg: ", result.getDebugMessage()));
    }

    @Override
    public final void onReady() {
        manager.consume(this.purchase);
    }
}
