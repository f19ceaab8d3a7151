package app.order2;

import android.app.Activity;

import app.payment.handler.TranHandler;
import app.payment.handler.TranRequest;
import app.payment.tran.TranController.PaymentErrorCallback;

import com.renvero.yapsdk.yap.model.TranOdr;

/**
 * The Google Play channel's handler (GplayChannel.createHandler). There is no Google Play billing host here (a
 * billing stand-in answers unpaid), so every step ends at once with error code 6, as the default handler refuses
 * what it cannot do; the order therefore stays unpaid.
 */
public final class GooglePlayTranPresenter extends TranHandler {
    private static final String UNAVAILABLE = "Google Play billing is not available";

    public GooglePlayTranPresenter(Activity activity, PaymentErrorCallback callback) {
        super(activity, callback);
    }

    @Override
    public void startSession() {
        reportError(6, UNAVAILABLE);
    }

    @Override
    public void processOption(TranRequest.OptionTranRequest request) {
        reportError(6, UNAVAILABLE);
    }

    @Override
    public void processOrder(TranOdr order, TranRequest request) {
        reportError(6, UNAVAILABLE);
    }

    @Override
    public void processIpu(TranRequest.IpuTranRequest request) {
        reportError(6, UNAVAILABLE);
    }

    @Override
    public void processSimple(TranRequest.SimpleTranRequest request) {
        reportError(6, UNAVAILABLE);
    }

    @Override
    public void processCard(TranRequest.CardTranRequest request) {
        reportError(6, UNAVAILABLE);
    }
}
