/*
 * Registers a billing channel module. reset stores a new PaySdkProvider in the inherited params
 * map under a decoded key, and getKey returns a decoded identifier.
 */
package app.billing;

import app.billing2.PaySdkProvider;

import payment.channel2.ChannelBase;

import StringDecoder.StringDecoder;

public final class BillingConfig extends ChannelBase {

    @Override
    public final void reset() {
        params.put(
                StringDecoder.decode("gl_epygoalo"),
                new PaySdkProvider()
        );
    }

    @Override
    public final String getKey() {
        return StringDecoder.decode("in");
    }
}
