/*
 * A single static instance carries a payment context and a callback adapter.
 */
package app.device;

import app.ads.PaymentContext;
import app.dispatch4.CallbackAdapter;

public final class ServiceHolder {

    public PaymentContext handle;
    public CallbackAdapter provider;

    public static final ServiceHolder INSTANCE = new ServiceHolder();

}
