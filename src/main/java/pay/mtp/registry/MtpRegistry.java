package pay.mtp.registry;

import StringDecoder.StringDecoder;

import app.payment.gateway.PaymentMethod;
import app.pay.mtp.MtpChannel;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class MtpRegistry extends PaymentMethod {
    @Override
    public final void reset() {
        // Each reset puts a new MtpChannel instance under TRAN_TYPE.MTP.
        cache.put(TranOdr.TRAN_TYPE.MTP, new MtpChannel());
    }

    @Override
    public final String getCountryCode() {
        return StringDecoder.decode("in");
    }
}
