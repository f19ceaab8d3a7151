/*
 * Base for a payment module that TranController matches against an order's country code.
 */
package app.payment.gateway;

import java.util.HashMap;

public abstract class PaymentMethod {

    public final HashMap cache = new HashMap();

    public abstract void reset();

    public abstract String getCountryCode();
}
