package app.live.room5;

import android.view.View;

/**
 * Restores clickability on the view the debounce listener disabled.
 * Restores clickability on a view that SubmitClickListener disabled. It holds the view until it
 * runs.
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
