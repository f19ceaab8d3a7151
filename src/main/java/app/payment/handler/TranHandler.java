/*
 * Base for channel handlers; a TranRequest's dispatch passes its request to the matching process
 * method. The shared reportError sends a channel failure down the controller's failure path. It
 * reaches the TranController through the PaymentErrorCallback the handler was built with, so it
 * reports to PayNotifier, resets the state, tells the listener and ends the request.
 */
package app.payment.handler;

import app.context2.TranListener;
import app.data.PayNotifier;
import app.payment.tran.TranCallback;
import app.payment.tran.TranController;
import app.payment.tran.TranController.PaymentErrorCallback;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

public abstract class TranHandler {
    public Activity activity;
    public final TranCallback callback;

    public abstract void startSession();

    public abstract void processOption(final TranRequest.OptionTranRequest request) ;

    public abstract void processOrder(final TranOdr order, final TranRequest request) ;

    public abstract void processIpu(final TranRequest.IpuTranRequest request) ;

    public abstract void processSimple(final TranRequest.SimpleTranRequest request) ;

    public abstract void processCard(final TranRequest.CardTranRequest request) ;

    public TranHandler(final Activity actv, final TranCallback callback) {
        this.activity = actv;
        this.callback = callback;
    }

    /**
     * Does nothing when no callback was given; any other callback must be a PaymentErrorCallback,
     * or the cast below throws.
     */
    public final void reportError(final int code, final String msg) {
        if (this.callback == null) {
            return;
        }

        final TranError error = new TranError(code, msg);

        final PaymentErrorCallback cb = (PaymentErrorCallback) this.callback;
        TranController controller = cb.controller;
        // 先上报支付失败状态
        PayNotifier.reportFailure(controller.activity, controller.order, error, PayNotifier.PayResult.fromSource(controller.request), controller.request);

        // The state goes back to -1 after the report, as on every outcome path of TranController.
        controller.state = -1;
        // 再回调监听器
        final TranListener tcb = controller.listener;
        if (tcb != null) {
            // The listener is told only when an order is attached, because the id comes from the
            // order; the request below is told either way.
            if (controller.order != null) {
                tcb.onError(error, controller.order.getmOdrId());
            }
        }

        final TranRequest r = controller.request;
        if (r != null) {
            r.onError(error.getMsg());
        }
    }

    /**
     * Clears only the activity reference; the callback stays, so reportError still works after
     * release.
     */
    public void release() {
        this.activity = null;
    }
}
