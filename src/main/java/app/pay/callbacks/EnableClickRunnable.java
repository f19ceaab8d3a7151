/*
 * Runnable that makes its captured view clickable again; FinishClickListener posts it 600 ms after
 * disabling that view.
 */
package app.pay.callbacks;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
