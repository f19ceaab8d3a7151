/*
 * Delayed task that sets its view clickable again, ending the lockout that ClickGuardListener
 * starts.
 */
package app.live.room3;

import android.view.View;

public final class GuardReenableRunnable implements Runnable {
    public final View view;

    public GuardReenableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
