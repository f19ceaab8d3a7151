/*
 * Declares what a payment gateway offers the payment flow: it is prepared from a Task2 request,
 * builds a TranHandler bound to an activity and a PaymentErrorCallback, starts a transaction for a
 * TranOption and payee, and reports whether it is usable for a given option.
 */
package app.payment.gateway;

import app.data.Task2;
import app.payment.handler.TranHandler;
import app.payment.tran.TranController;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOption;

public interface PaymentGateway {
    String getToken();

    void init();

    String[] getPermissions(final ContextWrapper context);

    void setup(final Task2 request);

    TranHandler createHandler(final Activity actv, final TranController.PaymentErrorCallback callback);

    boolean startTran(final TranOption option, final String payee);

    String getSdkName();

    boolean isAvailable();

    boolean isReady();

    boolean supports(final TranOption option);
}
