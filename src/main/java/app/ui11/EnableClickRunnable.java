/*
 * Makes the given view clickable again when run, undoing an earlier setClickable(false).
 */
package app.ui11;

import android.view.View;

public final class EnableClickRunnable implements Runnable {
    public final View view;

    public EnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
