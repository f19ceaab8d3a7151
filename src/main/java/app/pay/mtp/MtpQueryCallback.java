package app.pay.mtp;

import app.ads.cache.ResponseListener;
import app.data.JsonUtil;
import app.device.Logger;
import app.payment.tran.TranController.PaymentErrorCallback;
import app.payment.tran.TranCallback;

import com.renvero.valnovo.network.ValnoVoOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

/**
 * Passes a transaction status query result to the launcher's callback. When the launcher has no
 * callback, the result is dropped.
 */
public final class MtpQueryCallback implements ResponseListener<SendTranParamResponse> {
    public final PaymentLauncher task;

    public MtpQueryCallback(PaymentLauncher task) {
        this.task = task;
    }

    /**
     * Status 2 reports success, status 3 a failure with the response message, anything else is pending.
     */
    @Override
    public final void onResponse(Object o) {
        SendTranParamResponse response = (SendTranParamResponse) o;
        PaymentLauncher task = this.task;
        TranCallback callback = (TranCallback) task.callback;
        if (callback != null) {
            if (response != null) {
                // The whole response is logged as JSON before it is dispatched.
                Logger.logInfo(PaymentLauncher.logger, JsonUtil.toJson(response));
                // Status 2 reports success. Status 3 reports a failure with error code 4 and the
                // response message. Any other value reports pending.
                int i = response.getTranStatus();
                if (i != 2) {
                    if (i != 3) {
                        TranCallback callback2 = (TranCallback) task.callback;
                        ValnoVoOdrResponse valnoVoOdrResponse = task.odrResponse;
                        ((PaymentErrorCallback) callback2).onPaying(valnoVoOdrResponse == null ? null : valnoVoOdrResponse.getOdrId());
                    } else {
                        TranCallback callback2 = (TranCallback) task.callback;
                        TranError tranError = new TranError(4, response.getResMsg());
                        ValnoVoOdrResponse valnoVoOdrResponse = task.odrResponse;
                        ((PaymentErrorCallback) callback2).onFailure(tranError, valnoVoOdrResponse == null ? null : valnoVoOdrResponse.getOdrId());
                    }
                } else {
                    TranCallback callback2 = (TranCallback) task.callback;
                    ValnoVoOdrResponse valnoVoOdrResponse = task.odrResponse;
                    ((PaymentErrorCallback) callback2).onSuccess(valnoVoOdrResponse == null ? null : valnoVoOdrResponse.getOdrId());
                }
            } else {
                // A null response counts as pending, not failure.
                ValnoVoOdrResponse valnoVoOdrResponse = task.odrResponse;
                ((PaymentErrorCallback) callback).onPaying(valnoVoOdrResponse == null ? null : valnoVoOdrResponse.getOdrId());
            }
        }
    }

    @Override
    public final void onError(Exception e) {
        // A request error also reports pending, never failure. The order id is null when the
        // launcher has no order response.
        PaymentLauncher task = this.task;
        TranCallback callback = (TranCallback) task.callback;
        if (callback != null) {
            ValnoVoOdrResponse valnoVoOdrResponse = task.odrResponse;
            ((PaymentErrorCallback) callback).onPaying(valnoVoOdrResponse == null ? null : valnoVoOdrResponse.getOdrId());
        }
    }
}
