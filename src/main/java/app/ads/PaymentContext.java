/*
 * Immutable value bundle for one payment step: the TranManager callback, a weak activity
 * reference, the order, a session key string, the ConfigResponse and a request code, each assigned
 * once in the constructor and read through its public final field.
 */
package app.ads;

import app.context2.TranManager;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import java.lang.ref.WeakReference;

public final class PaymentContext {
    public final WeakReference activityRef;
    public final int requestCode;
    public final TranManager callback;
    public final TranOdr tranOdr;
    public final String sessionKey;
    public final ConfigResponse config;

    public PaymentContext(TranManager callback, WeakReference activityRef, TranOdr tranOdr, String sessionKey, ConfigResponse config, int requestCode) {
        this.callback = callback;
        this.activityRef = activityRef;
        this.tranOdr = tranOdr;
        this.sessionKey = sessionKey;
        this.config = config;
        this.requestCode = requestCode;
    }
}
