/*
 * Immutable Callback2 holder carrying a TranManager callback, the activity both as a WeakReference
 * and as a direct reference, and the TranOdr being paid.
 */
package app.ads;

import android.app.Activity;

import app.context2.TranManager;
import checkout.TranContext;

import com.renvero.yapsdk.yap.model.TranOdr;

import java.lang.ref.WeakReference;

public final class PayListener implements TranContext.Callback2 {

    public final int resultCode;
    public final WeakReference activityRef;
    public final Activity activity;
    public final TranOdr tranOdr;
    public final TranManager callback;

    public PayListener(TranManager callback, WeakReference activityRef, Activity activity, TranOdr tranOdr) {
        // The result code is not a constructor argument; every instance carries 153.
        this.resultCode = 153;
        this.callback = callback;
        this.activityRef = activityRef;
        this.activity = activity;
        this.tranOdr = tranOdr;
    }
}
