/*
 * Makes a view clickable again when run, ending the pause set by RefreshClickListener.
 */
package app.recommend;

import android.view.View;

public final class RefreshReenableRunnable implements Runnable {

    public final View view;

    public RefreshReenableRunnable(View view) {
        this.view = view;
    }

    @Override public final void run() {
        view.setClickable(true);
    }
}
