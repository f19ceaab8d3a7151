/*
 * Runnable that makes its captured view clickable again; PrepareClickListener posts it 600 ms
 * after disabling that view.
 */
package app.pay.callbacks;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View mView) {
        this.view = mView;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
