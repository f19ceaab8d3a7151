/*
 * Re-enables clicks on the held view; InvokeFirstClickListener schedules it 600 ms after a confirm
 * tap.
 */
package app.live.ui;

import android.view.View;

public final class InvokeFirstReenableRunnable implements Runnable {
    public final View v;

    public InvokeFirstReenableRunnable(View v) {
        this.v = v;
    }

    @Override
    public void run() {
        v.setClickable(true);
    }
}
