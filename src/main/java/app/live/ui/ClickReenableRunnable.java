/*
 * Runnable that makes the held view clickable again when it runs, ending the tap lockout set by
 * DismissFirstClickListener.
 */
package app.live.ui;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View v;

    public ClickReenableRunnable(View v) {
        this.v = v;
    }

    @Override
    public void run() {
        v.setClickable(true);
    }
}
