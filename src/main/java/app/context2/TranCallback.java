package app.context2;

import com.renvero.yapsdk.yap.model.TranError;

public interface TranCallback extends TranListener {

    void onError(TranError error, String errorMsg);

    void onProgress(String orderNo);

    void onResult(String orderNo);

    /** The user left the payment before it ended (the pay processor reports it like a result). */
    default void onCancel(String orderNo) {
    }

}
