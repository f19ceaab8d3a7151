/*
 * Plays two roles chosen by its constructor arguments, and casts its two untyped fields to match.
 * As a synchronization critical section, it forwards both fields to an uploader static. As a
 * billing result listener, it finishes one consume attempt: it reports success and sends the
 * purchase info, or retries, or gives up.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.core.Logger;
import app.crypto.PayReporter;
import text.TextFormat;

public final class ConsumeTask implements com.android.billingclient.api.mu, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object purchase;

    public ConsumeTask(Object target, Object purchase) {
        this.target = target;
        this.purchase = purchase;
    }

    @Override
    public final Object execute() {
        // Valid only when target is an Uploader and purchase is a TransportContext; other types
        // throw ClassCastException.
        return Uploader.jf((Uploader) this.target, (TransportContext) this.purchase);
    }

    @Override
    public final void h1(com.android.billingclient.api.lO result) {
        BillingManager manager = (BillingManager) this.target;
        Purchase purchase = (Purchase) this.purchase;
        // Removed first, on every outcome, so the purchase leaves the handled collection whether
        // consumption succeeded or failed.
        manager.handledPurchases.remove(purchase);
        int i = result.h1;
        if (i == 0) {
            Logger.log(BillingManager.TAG, StringDecoder.decode("csmsnu .ceou"));
            int reportCode = PayReporter.defaultCode;
            PayReporter.EventReporter.reportPurchase(manager.userId, manager.appId,
                    StringDecoder.decode("bcsg__csiiemulnolun"), manager.userInfo,
                    (String) purchase.cv().get(0), purchase.oN(), manager.getSkuType((String) purchase.cv().get(0)),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            // A success resets the manager's failure counter, so later failures start again from
            // zero.
            manager.connectRetries = 0;
            manager.sendPurchaseInfo(purchase);
        } else {
            // The counter lives on the manager and is shared by all purchases. Failures 1 and 2
            // retry through consumeIfNew. Failure 3 resets it to 0, reports, still sends the
            // purchase info and notifies error 6.
            manager.connectRetries++;
            if (manager.connectRetries < 3) {
                Logger.log(BillingManager.TAG, "consume fail and retry, code: " + i + " msg: " + result.cv);
                manager.consumeIfNew(purchase);
            } else {
                manager.connectRetries = 0;
                Logger.log(BillingManager.TAG, "consume fail, code: " + i + " msg: " + result.cv);
                int reportCode = PayReporter.defaultCode;
                PayReporter.EventReporter.reportPurchase(manager.userId, manager.appId,
                        StringDecoder.decode("bcfnei__luollgsianim"), manager.userInfo,
                        (String) purchase.cv().get(0), purchase.oN(), manager.getSkuType((String) purchase.cv().get(0)),
                        ((Integer) result.h1).toString(), result.cv);
                manager.sendPurchaseInfo(purchase);
                manager.notifyError(6, TextFormat.join("consume fail, code: ", result.h1, " msg: ", result.cv));
            }
        }
    }
}
