/*
 * Maps the server's reply to a sent transaction-parameter request onto the session's payment
 * callback. Status 2 reports success. Status 3 reports a failure carrying the server message under
 * error code 4. Any other status, a null reply or a failed request reports the order as still
 * paying. Every outcome passes the order id read from the session's stored response.
 */
package app.payment;

import app.ads.cache.ResponseListener;
import app.data.JsonUtil;
import app.device.Logger;
import app.payment.tran.TranController.PaymentErrorCallback;

import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

public final class TranParamCallback implements ResponseListener<SendTranParamResponse> {
   public final FcWebSession fc;

   public TranParamCallback(FcWebSession fc) {
      this.fc = fc;
   }

   @Override
   public final void onSuccess(SendTranParamResponse response) {
      SendTranParamResponse tranResponse = (SendTranParamResponse) response;
      // With no callback the reply is dropped unlogged. Otherwise fc.response must be non-null,
      // since every path reads its order id.
      if (this.fc.callback != null) {
         String odrId;
         if (tranResponse != null) {
            Logger.logInfo(FcWebSession.logTag, JsonUtil.toJson(tranResponse));
            if (tranResponse.getTranStatus() == 2) {
               PaymentErrorCallback callback = (PaymentErrorCallback) this.fc.callback;
               odrId = this.fc.response.getOdrId();
               callback.onSuccess(odrId);
            } else if (tranResponse.getTranStatus() == 3) {
               PaymentErrorCallback callback = (PaymentErrorCallback) this.fc.callback;
               TranError error = new TranError(4, tranResponse.getResMsg());
               odrId = this.fc.response.getOdrId();
               callback.onFailure(error, odrId);
            } else {
               PaymentErrorCallback callback = (PaymentErrorCallback) this.fc.callback;
               odrId = this.fc.response.getOdrId();
               callback.onPaying(odrId);
            }
         } else {
            // A null reply counts as undecided, not as an error.
            PaymentErrorCallback callback = (PaymentErrorCallback) this.fc.callback;
            odrId = this.fc.response.getOdrId();
            callback.onPaying(odrId);
         }
      }
   }

   @Override
   public final void onFailure(Exception e) {
      // A failed request does not mark the payment failed; the outcome stays open as paying.
      if (this.fc.callback != null) {
         PaymentErrorCallback callback = (PaymentErrorCallback) this.fc.callback;
         String odrId = this.fc.response.getOdrId();
         callback.onPaying(odrId);
      }
   }
}
