/*
 * Restores clickability on a view; ClickDisableListener posts it to end its 600 ms click lockout.
 */
package app.live.room3;

import android.view.View;

public final class ClickReenableTask implements Runnable {
    public final View view;

    public ClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
