/*
 * Handles the outcome of connecting the billing client before acknowledging one purchase. When the
 * client is ready, it passes the stored purchase to the manager's acknowledge step. On the other
 * two outcomes it reports error code 6 to the manager instead, and the failure case includes the
 * result's response code and debug message.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import com.android.billingclient.api.Purchase;

import text.TextFormat;

public final class AcknowledgeCallback implements BillingManager.PurchaseListener {

    public AcknowledgeCallback(BillingManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    public final BillingManager manager;
    public final Purchase purchase;

    @Override
    public final void onDone() {
        manager.notifyError(6, StringDecoder.decode("bcitrwlenenineed oogieknncgdedat  lciefbolcs. l"));
    }

    @Override
    public final void onFailure(com.android.billingclient.api.BillingResult result) {
        manager.notifyError(6, TextFormat.join("billing client connect fail before acknowledge. code: ",
                result.getResponseCode(), " msg: ", result.getDebugMessage()));
    }

    @Override
    public final void onReady() {
        manager.acknowledge(purchase);
    }
}
