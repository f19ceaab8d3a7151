package app.config4;

import app.payment.gateway.PaymentMethod;
import app.dalroren.DalroRenStrategy;

import StringDecoder.StringDecoder;

public final class TranTypeRegistry
        extends PaymentMethod
{
    @Override
    public final String getCountryCode()
    {
        return StringDecoder.decode("all");
    }

    @Override
    public final void reset()
    {
        // The key is decoded from the same string that DalroRenStrategy.getSdkName uses.
        this.cache.put(StringDecoder.decode("wbaeyp"), new DalroRenStrategy());
    }
}
