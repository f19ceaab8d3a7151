/*
 * Makes the given view clickable again when run, which ends a posted tap lockout.
 */
package app.ui11;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View button;

    public ReenableClickRunnable(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        this.button.setClickable(true);
    }
}
