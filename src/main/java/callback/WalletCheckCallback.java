package callback;

import com.base.paysdk.pay.util.PaySdkLoader;

import app.pay4.PayConfigResponse;
import pay.checkout.img.result.PayResultActivity;

/**
 * Runs when the wallet channel's SDK load has finished: the result screen goes on with the config
 * it loaded before the check, as the other wallet codes do without the check.
 */
public final class WalletCheckCallback implements PaySdkLoader.LoadCallback {
    public final PayResultActivity activity;
    public final PayConfigResponse cache;

    public WalletCheckCallback(PayResultActivity activity, PayConfigResponse cache) {
        this.activity = activity;
        this.cache = cache;
    }

    @Override
    public final void onComplete() {
        activity.processPayResult(cache);
    }
}
