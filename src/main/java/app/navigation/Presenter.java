package app.navigation;

/**
 * The pay screen's side of a payment started through the pay managers (PayManager, PayProcessor):
 * told the order id once the order exists (onPayReady), that the payment ran into an error
 * (onPayError), or that the flow ended (onPayFailed: the pay screen treats it as a cancel;
 * PayProcessor also reports its result this way).
 */
public interface Presenter {
    void onPayReady(String orderId);
    void onPayError();
    void onPayFailed();
}
