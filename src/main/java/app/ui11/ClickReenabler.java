/*
 * Runnable that makes a view clickable again when run, after a click handler has disabled it.
 */
package app.ui11;

import android.view.View;

public final class ClickReenabler implements Runnable {

    public final View button;

    public ClickReenabler(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
