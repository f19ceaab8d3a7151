package app.chat.input;

import android.view.View;

/**
 * Makes the button clickable again. ClickGuard posts this to the button's own queue.
 */
public final class ClickGuardReset implements Runnable {
    public final View button;

    public ClickGuardReset(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        this.button.setClickable(true);
    }
}
