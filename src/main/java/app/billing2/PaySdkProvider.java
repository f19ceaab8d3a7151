/*
 * Payment channel that accepts only the SimplePay group and hands each payment to a new
 * PayOrderHandler built from the activity and result listener. isReady checks by class lookup that
 * a required library is on the classpath. The lifecycle hooks do nothing, and onPayResult
 * completes its loader callback at once.
 */
package app.billing2;

import payment.channel2.Channel2;
import payment.flow.PayFlow;

import StringDecoder.StringDecoder;

import payment.task.PayTask;

import android.app.Activity;

import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.util.PaySdkLoader;

public final class PaySdkProvider implements Channel2 {

    @Override
    public final void start() {

    }

    @Override
    public final void destroy() {

    }

    @Override
    public final PayOrderHandler createTask(Activity activity, PayFlow.ResultListener callback) {
        return new PayOrderHandler(activity, callback);
    }

    @Override
    public final boolean supports(PayGroup type) {
        return type == PayGroup.SimplePay;
    }


    @Override
    public final boolean isReady() {
        try {
            // A successful lookup also initializes the class. Only ClassNotFoundException maps to
            // false, and any other error propagates to the caller.
            Class.forName(
                  StringDecoder.decode("coitledl.io.iitbngnclalCdi.ampinginirnB.lle"));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void release() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void onPayResult(PaySdkLoader.LoadCallback callback) {
        callback.onComplete();
    }
}
