/*
 * Handles the outcome of connecting the billing client before a purchase is launched. When the
 * client is ready, it asks the manager to query product details for the stored activity and
 * product id. Otherwise it reports error code 6 to the manager, and the failure case includes the
 * response code and debug message.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import android.app.Activity;

import text.TextFormat;

public final class LaunchPurchaseCallback implements BillingManager.PurchaseListener {

    public LaunchPurchaseCallback(BillingManager manager, Activity activity, String productId) {
        this.manager = manager;
        this.activity = activity;
        this.productId = productId;
    }

    public final BillingManager manager;
    public final Activity activity;
    public final String productId;

    @Override
    public final void onDone() {
        manager.notifyError(6, StringDecoder.decode("bcitn cgs.eelniddiinoeltnlc "));
    }

    @Override
    public final void onFailure(com.android.billingclient.api.BillingResult result) {
        manager.notifyError(6, TextFormat.join("billing client connect fail. code: ",
                result.getResponseCode(), " msg: ", result.getDebugMessage()));
    }

    @Override
    public final void onReady() {
        this.manager.queryProductDetailsForActivity(this.activity, this.productId);
    }
}
