/*
 * Hands a load callback to the pay task registered under an order key, or completes the callback
 * at once when the inputs are missing or no task is found for that key.
 */
package com.base.paysdk.pay.util;

import android.content.Context;
import android.text.TextUtils;

import payment.channel2.Channel2;
import app.pay3.PayManager;
import com.base.paysdk.pay.model.PayGroup;

public final class PaySdkLoader {

    /**
     * callback must be non-null, since every path calls a method on it.
     */
    public static void loadPayment(Context context, String orderKey, PayGroup payType, String payKey, LoadCallback callback) {

        if (TextUtils.isEmpty(payKey) || payType == null || TextUtils.isEmpty(orderKey)) {
            callback.onComplete();
            return;
        }

        Channel2 task = PayManager.findTask(orderKey);
        if (task != null) {
            task.onPayResult(callback);
        }
        else {
            callback.onComplete();
        }
    }

    public interface LoadCallback {
        void onComplete();
    }
}
