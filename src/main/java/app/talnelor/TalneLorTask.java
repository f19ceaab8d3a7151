package app.talnelor;

import StringDecoder.StringDecoder;

import app.device.Logger;
import app.payment.handler.TranRequest.IpuTranRequest;
import app.tran.TranErrorNotifier;
import app.payment.tran.TranController.PaymentErrorCallback;
import app.payment.tran.TranCallback;

import app.sdk.core.ui.img.pay.PaymentNavigator;

import android.text.TextUtils;

import com.renvero.ipu.network.IPUOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;

public final class TalneLorTask extends TranErrorNotifier {
    public static final Logger.LogTag LOGGER = new Logger.LogTag(StringDecoder.decode("IcSpevrimUPIel"));
    public IPUOdrResponse response;
    public TranOdr order;

    /**
     * Fails the transaction when the order has no jump URL, otherwise opens that URL.
     */
    public final void start(final IpuTranRequest request) {
        // A null response is handled like an empty jump URL.
        if (TextUtils.isEmpty(response == null ? null : response.getJumpUrl())) {
            String msg = StringDecoder.decode("Icuur:nvr.m esIl ePi lSlpUli");
            String id = response != null ? response.getOdrId() : null;
            TranCallback callback = (TranCallback) this.callback;
            if (callback != null) {
                // Error code 6 marks a missing jump URL. The order id is null when there is no
                // response.
                TranError tranError = new TranError(6, msg);
                ((PaymentErrorCallback) callback).onFailure(tranError, id);
            }
            if (request != null) {
                // The request gets the same message as the callback.
                request.onError(StringDecoder.decode("Icuur:nvr.m esIl ePi lSlpUli"));
            }
            return;
        }
        // Reached only with a non-empty jump URL, so response is non-null here.
        PaymentNavigator.start(activity, order, response != null ? response.getJumpUrl() : null);
        if (request != null) {
            // onStarted is sent right after the launch call returns.
            request.onSuccess();
        }
    }
}
