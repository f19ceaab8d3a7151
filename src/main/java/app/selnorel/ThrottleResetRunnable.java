/*
 * Re-enables clicks on a view; ThrottledActionClickListener posts it 600 ms after a tap.
 */
package app.selnorel;

import android.view.View;

public final class ThrottleResetRunnable implements Runnable {
    public final View view;

    public ThrottleResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
