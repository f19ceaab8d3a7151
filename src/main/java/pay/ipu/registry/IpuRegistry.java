package pay.ipu.registry;

import StringDecoder.StringDecoder;

import app.payment.gateway.PaymentMethod;
import app.talnelor.IpuChannel;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class IpuRegistry extends PaymentMethod {
    @Override
    public final void reset() {
        // Each reset puts a new IpuChannel instance under TRAN_TYPE.IPU.
        cache.put(TranOdr.TRAN_TYPE.IPU, new IpuChannel());
    }

    @Override
    public final String getCountryCode() {
        return StringDecoder.decode("in");
    }
}
