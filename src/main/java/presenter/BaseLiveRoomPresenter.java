package presenter;

import StringDecoder.StringDecoder;

import app.order2.GplayChannel;
import app.payment.gateway.PaymentMethod;

import com.renvero.yapsdk.yap.model.TranOdr;

/**
 * The Google Play payment module that GPTranInitializer registers with the pay SDK: like the other gateway
 * modules, each reset puts a new GplayChannel under TRAN_TYPE.GPLAY.
 */
public final class BaseLiveRoomPresenter extends PaymentMethod {
    @Override
    public final void reset() {
        cache.put(TranOdr.TRAN_TYPE.GPLAY, new GplayChannel());
    }

    @Override
    public final String getCountryCode() {
        return StringDecoder.decode("in");
    }
}
