package app.lifecycle;

import com.base.paysdk.pay.model.TypedLabel;

/**
 * Listener of pay results.
 */
public interface PayListener {

    /**
     * On pay success callback.
     *
     * @param tradeNo : trade no.
     */
    void onSuccess(String tradeNo);

    /**
     * On pay failure callback.
     *
     * @param msg : the message describing this failure.
     */
    void onFailure(String msg);

    /**
     * On order create callback.
     *
     * @param tradeNo : trade no.
     */
    void onOrderCreated(TypedLabel status, String tradeNo);

    /**
     * Takes the code and the message as plain strings, apart from the success and failure
     * callbacks.
     */
    void onResult(String code, String message);
}
