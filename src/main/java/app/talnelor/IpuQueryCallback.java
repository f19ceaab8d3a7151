package app.talnelor;

import app.ads.cache.ResponseListener;
import app.data.JsonUtil;
import app.device.Logger;
import app.payment.tran.TranController.PaymentErrorCallback;

import com.renvero.ipu.network.IPUOdrResponse;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

/**
 * Passes the IPU order's status query result to the session's callback, as the other channels' query
 * callbacks do (MtpQueryCallback, TranParamCallback): status 2 is success, status 3 a failure (code 4 with the
 * reply's message), anything else, a null reply or a failed request is pending. Without a callback the result
 * is dropped.
 */
public final class IpuQueryCallback implements ResponseListener<SendTranParamResponse> {
    public final TalneLorTask session;

    public IpuQueryCallback(TalneLorTask session) {
        this.session = session;
    }

    @Override
    public final void onSuccess(SendTranParamResponse response) {
        PaymentErrorCallback callback = (PaymentErrorCallback) session.callback;
        if (callback == null) {
            return;
        }
        String odrId = orderId();
        if (response == null) {
            callback.onPaying(odrId);
            return;
        }
        Logger.logInfo(TalneLorTask.LOGGER, JsonUtil.toJson(response));
        if (response.getTranStatus() == 2) {
            callback.onSuccess(odrId);
        } else if (response.getTranStatus() == 3) {
            callback.onFailure(new TranError(4, response.getResMsg()), odrId);
        } else {
            callback.onPaying(odrId);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        PaymentErrorCallback callback = (PaymentErrorCallback) session.callback;
        if (callback != null) {
            callback.onPaying(orderId());
        }
    }

    private String orderId() {
        IPUOdrResponse response = session.response;
        return response == null ? null : response.getOdrId();
    }
}
