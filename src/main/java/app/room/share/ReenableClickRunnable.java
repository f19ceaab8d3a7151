/*
 * Makes a view clickable again; posted after a delay to end a click lockout.
 */
package app.room.share;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
