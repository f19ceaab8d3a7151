/*
 * Turns an error message and an order id into a TranError and passes both to the stored payment
 * error callback.
 */
package app.tran;

import app.payment.tran.TranController.PaymentErrorCallback;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;

public abstract class TranErrorNotifier {
    public Activity activity;
    public Object callback;

    public final void reportError(String errorMsg, String orderId) {
        PaymentErrorCallback cb = (PaymentErrorCallback) this.callback;
        if (cb != null) {
            // Reporting does nothing while no callback is set. Every error is built with the fixed
            // code 6.
            TranError te = new TranError(6, errorMsg);
            cb.onFailure(te, orderId);
        }
    }
}
