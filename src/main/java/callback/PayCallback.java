package callback;

import base.Callback;

/**
 * What a payment screen hears back from the pay route it started: the user cancelled, the payment
 * failed, or it finished with this order id.
 */
public interface PayCallback extends Callback {

    void onPayCancel();

    void onPayError();

    void onPayFinish(String orderId);
}
