/*
 * Makes the view clickable again, undoing the setClickable(false) that ClickDisableListener
 * applies before posting this.
 */
package app.core4;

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
