/*
 * Loader completion callback that only writes an error line to the checkout handler's logger.
 */
package app.pay.order;

import StringDecoder.StringDecoder;

import com.base.paysdk.pay.util.PaySdkLoader;

import app.core.Logger;

public final class PayErrorHandler implements PaySdkLoader.LoadCallback {
    @Override
    public final void onComplete() {
        Logger.logError(CheckoutHandler.logger, StringDecoder.decode("Gy g yidsotalaeoPoner "));
    }
}
