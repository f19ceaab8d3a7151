/*
 * Posted by CallHangUpListener 600 ms after a tap to make the hang-up image clickable again.
 */
package app.panel;

import android.view.View;

public final class ReenableCallViewRunnable implements Runnable {
    public final View view;

    public ReenableCallViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
