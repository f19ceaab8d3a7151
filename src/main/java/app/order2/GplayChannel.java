package app.order2;

import StringDecoder.StringDecoder;

import app.data.Task2;
import app.payment.gateway.PaymentGateway;
import app.payment.handler.TranHandler;
import app.payment.tran.TranController.PaymentErrorCallback;

import android.app.Activity;
import android.content.ContextWrapper;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

/**
 * Gateway registered under TRAN_TYPE.GPLAY. It accepts only SimpleTran and never starts a
 * transaction through startTran.
 */
public final class GplayChannel implements PaymentGateway {
    @Override
    public final void init() {
    }

    @Override
    public final String getSdkName() {
        return TranOdr.TRAN_TYPE.GPLAY;
    }

    /**
     * Ready only when the billing class can be loaded.
     */
    @Override
    public final boolean isReady() {
        try {
            // The class is probed by reflection, so a build without it still loads this gateway. A
            // missing class gives false rather than an error.
            Class.forName(StringDecoder.decode("coitledl.io.iitbngnclalCdi.ampinginirnB.lle"));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public final String getToken() {
        return null;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void setup(Task2 task2) {
        // No setup is needed, so the task runs at once on the caller's thread.
        task2.run();
    }

    @Override
    public final TranHandler createHandler(Activity activity, PaymentErrorCallback paymentErrorCallback) {
        return new GooglePlayTranPresenter(activity, paymentErrorCallback);
    }

    @Override
    public final boolean supports(TranOption tranOption) {
        return tranOption == TranOption.SimpleTran;
    }

    @Override
    public final boolean startTran(TranOption tranOption, String channelId) {
        // Always false, whatever the option or channel id.
        return false;
    }

    @Override
    public final String[] getPermissions(ContextWrapper contextWrapper) {
        // Null rather than an empty array, so callers must check for null.
        return null;
    }
}
