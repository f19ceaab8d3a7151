/*
 * Receives a pay order dialog's outcome: cancelled, or confirmed with its order.
 */
package app.pay5;

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

public interface PayOrderCallback {
    void onCancel();

    void onOrderConfirmed(ServiceOrderInfo serviceOrderInfo);
}
