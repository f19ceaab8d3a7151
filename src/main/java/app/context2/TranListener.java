package app.context2;

import com.renvero.yapsdk.yap.model.TranError;

/**
 * What a payment transaction reports back: progress and the result for an order, or an error.
 * {@link TranCallback}, the callback the pay screens build, is one, so a transaction controller
 * can take its configured callback as this listener.
 */
public interface TranListener {

    void onError(TranError error, String errorMsg);

    void onProgress(String orderNo);

    void onResult(String orderNo);
}
