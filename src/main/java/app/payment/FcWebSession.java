/*
 * Holds the per-order state FcWebPayment shares across calls: the order reply, the order, and,
 * through setup, the activity and callback used for error reporting.
 */
package app.payment;

import StringDecoder.StringDecoder;

import app.payment.tran.TranCallback;
import app.device.Logger;
import app.tran.TranErrorNotifier;

import android.app.Activity;

import kotlin.jvm.internal.Ref;
import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

public final class FcWebSession extends TranErrorNotifier {

    /**
     * Tag under which FcWebPayment writes its debug logs.
     */
    public static final Logger.LogTag logTag = new Logger.LogTag(StringDecoder.decode("FvCcbpereimeWISl"));

    public FCWebOdrResponse response;

    public TranOdr tranOdr;

    /**
     * callbackHolder.element must hold a TranCallback, or the cast throws ClassCastException.
     */
    public void setup(Activity activity, Ref.ObjectRef<Object> callbackHolder) {
        this.activity = activity;
        callback = (TranCallback) callbackHolder.element;
    }
}
