/*
 * Holds what starting a payment needs: the router, a soft-referenced activity and a direct one,
 * the order, and a fixed result code of 152. It serves as an app.pay3.PayManager.PayListener.
 */
package app.lifecycle;

import android.app.Activity;

import com.base.paysdk.pay.model.PayOrder;



import java.lang.ref.SoftReference;

public final class PayStarter implements app.pay3.PayManager.PayListener {
    public final PayRouter manager;
    public final SoftReference activityRef;
    public final Activity activity;
    public final PayOrder order;
    public final int resultCode;

    public PayStarter(PayRouter router, SoftReference activityRef, Activity activity, PayOrder order) {
        this.manager = router;
        this.activityRef = activityRef;
        this.activity = activity;
        this.order = order;
        resultCode = 152;
    }
}
