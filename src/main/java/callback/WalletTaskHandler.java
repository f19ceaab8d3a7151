package callback;

import app.booster.BoosterEventHandler;

import pay.checkout.img.result.PayResultActivity;

/**
 * Events of the result screen's wallet pay task (PayResultActivity's quick-pay path): the task's start shows the
 * screen's loading view, as the screen's own handlers for the same task do; the result itself reaches the screen
 * through its PayListener.
 */
public final class WalletTaskHandler extends BoosterEventHandler {
    public final PayResultActivity activity;

    public WalletTaskHandler(PayResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }
}
