package app.live.room5;

import android.view.View;

/**
 * Restores clickability on the view the debounce listener disabled.
 */
public final class ClickEnableRunnable implements Runnable {
    public final View view;

    public ClickEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
