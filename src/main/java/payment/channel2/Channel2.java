package payment.channel2;

import android.app.Activity;

import app.billing2.PayOrderHandler;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.util.PaySdkLoader;

import payment.flow.PayFlow.ResultListener;

/**
 * Lifecycle and capability contract for a pay channel. createTask receives the ResultListener
 * through which the channel reports each payment outcome.
 */
public interface Channel2 {

    void start();
    void pause();
    void destroy();
    void release();
    void cancel();

    PayOrderHandler createTask(Activity activity, ResultListener resultHandler);
    void onPayResult(PaySdkLoader.LoadCallback callback);
    boolean supports(PayGroup group);
    boolean isReady();

    /**
     * Called by CheckoutHandler before it restores a saved net-banking channel. The tree gives no
     * channel anything to resolve here, so it does nothing (no implementor overrides it).
     */
    default void resolve() {
    }
}
