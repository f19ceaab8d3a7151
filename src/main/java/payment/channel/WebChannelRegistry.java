/*
 * Payment method set for one country: reset puts a new FcWebChannel into the inherited cache under
 * its FC_WEB type key, and the country code is a fixed decoded string.
 */
package payment.channel;

import StringDecoder.StringDecoder;
import app.payment.FcWebChannel;
import app.payment.gateway.PaymentMethod;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class WebChannelRegistry extends PaymentMethod {
   @Override
   public final void reset() {
      this.cache.put(TranOdr.TRAN_TYPE.FC_WEB, new FcWebChannel());
   }

   @Override
   public final String getCountryCode() {
      return StringDecoder.decode("in");
   }
}
