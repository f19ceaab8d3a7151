/*
 * Posted task that makes its view clickable again; ThrottledClickListener schedules it 600 ms
 * after a click.
 */
package app.live.room3;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
    public final View view;

    public ClickReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
