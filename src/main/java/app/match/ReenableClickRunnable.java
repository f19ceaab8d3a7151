/*
 * Runnable that makes its held view clickable again. ThrottledClickListener posts it 600 ms after
 * it disables the view.
 */
package app.match;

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
