/*
 * Sets the held view clickable again when run; FinishClickListener posts it 600 ms after disabling
 * clicks.
 */
package app.appinput;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {

    public final View view;

    public ClickReenableRunnable(final View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
