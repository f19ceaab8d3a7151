package app.navigation;

/**
 * The pay screen's side of a payment started through the pay managers (PayManager, PayProcessor):
 * told the order id once the order exists (onPayReady), that the payment ran into an error
 * (onPayError), or that it ended without success (onPayFailed: cancelled or failed).
 */
public interface Presenter {
    void onPayReady(String orderId);
    void onPayError();
    void onPayFailed();
}
