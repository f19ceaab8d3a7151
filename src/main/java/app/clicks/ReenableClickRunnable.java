/*
 * Posted with a delay to make a view clickable again after a tap disabled it.
 */
package app.clicks;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {

    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override public final void run() {
        view.setClickable(true);
    }
}
