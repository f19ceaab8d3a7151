package app.live.gift2;

import android.view.View;

/**
 * Runs after the click debounce delay and makes the view clickable again.
 */
public final class ReEnableClickRunnable implements Runnable {
    public final View view;

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
