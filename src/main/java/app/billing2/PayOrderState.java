/*
 * Error-notifier state that also carries a Google Play order response in its public store field.
 */
package app.billing2;

import app.tran.TranErrorNotifier;

import app.billing3.GooglePlayOrderResponse;

public final class PayOrderState extends TranErrorNotifier {
    public GooglePlayOrderResponse store;
}
