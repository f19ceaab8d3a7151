/*
 * Listener whose mode is fixed at construction. On click it picks a branch by whether mode is 0
 * and changes no view or presenter state.
 */
package app.pay.callbacks;

import app.chat.GiftPanelFragment;

import payment.ui.order.status.wait.PayWaitPresenter;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the first branch; every other value, negatives included, takes the default
     * branch.
     */
    public final int mode;

    public ModeClickListener(int flag) {
        this.mode = flag;
    }

    @Override
    public void onClick(View view) {
        // Each branch only reads a static field.
        switch (this.mode) {
            case 0: {
                int flag = PayWaitPresenter.FLAG_NONE;
                break;
            }
            default: {
                int value = GiftPanelFragment.NO_VALUE;
                break;
            }
        }
    }
}
