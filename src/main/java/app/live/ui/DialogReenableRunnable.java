/*
 * Restores clickability of the stored view; DismissFirstDialogClickListener posts it 600 ms after
 * a tap.
 */
package app.live.ui;

import android.view.View;

public final class DialogReenableRunnable implements Runnable {
    public final View v;

    public DialogReenableRunnable(View v) {
        this.v = v;
    }

    @Override
    public void run() {
        v.setClickable(true);
    }
}
