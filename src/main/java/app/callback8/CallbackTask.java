/*
 * A Runnable that stores an int and a target object and, when run, passes both to
 * MicGameWonTipsController.showWonTips.
 */
package app.callback8;

import app.live.invite.MicGameWonTipsController;

public final class CallbackTask implements Runnable {

    public final int kind;

    public final Object target;

    public final int value;

    public CallbackTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int k = this.kind;
        int v = this.value;
        Object t = this.target;
        // The switch has only a default branch, so every kind value takes the same path.
        switch (k) {
            default:
                // If target is not a MicGameWonTipsController, this cast throws at run time.
                MicGameWonTipsController.showWonTips((MicGameWonTipsController) t, v);
                break;
        }
    }
}
