/*
 * Service whose onDestroy, after the base teardown, releases the payment channel that PayRouter
 * holds under storeKey. Nothing is released when the key is null or empty or no channel is found.
 */
package app.service;

import app.lifecycle.PayDelegate;
import app.lifecycle.PayRouter;

import android.text.TextUtils;

public final class ManagedService extends ServiceBase {

    public String storeKey;

    @Override
    public void release() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(storeKey)) {
            PayDelegate channel = PayRouter.getChannel(storeKey);
            if (channel != null)
                channel.release();
        }
    }
}
