/*
 * Listens for the billing client's setup and disconnect events, clears the manager's connecting
 * flag on every event and logs the outcome; it neither retries nor notifies callers.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import app.core.Logger;

public final class BillingConnectListener implements com.android.billingclient.api.BillingClientStateListener {

    public BillingConnectListener(BillingManager manager) {
        this.manager = manager;
    }

    public final BillingManager manager;

    @Override
    public final void onBillingServiceDisconnected() {
        Logger.log(BillingManager.TAG, StringDecoder.decode("bsdcicnlet cliisgeie.dnvnore "));
        // Clearing the flag on disconnect leaves the manager not marked as connecting after the
        // service drops.
        this.manager.setConnecting(false);
        Logger.logError(BillingManager.TAG, StringDecoder.decode("inle.en  intlfncign otbclic iltai"));
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        // Cleared before the response code is checked, so the flag ends up false whether setup
        // succeeded or failed.
        this.manager.setConnecting(false);
        int i = result.getResponseCode();
        // Response code 0 is the billing library's OK code; any other code is logged as an error
        // together with the debug message.
        if (i == 0) {
            Logger.log(BillingManager.TAG, StringDecoder.decode("bcenlepdlu.nin ltifieis  h gsti"));
            return;
        }
        Logger.logError(BillingManager.TAG, "init connect billing client fail. code: " + i + " msg: " + result.getDebugMessage());
    }
}
