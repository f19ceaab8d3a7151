/*
 * Makes a button clickable again when run after a delay, which ends the click lockout set by
 * PlayClickListener.
 */
package app.ui11;

import android.view.View;

public final class ReEnableClickTask implements Runnable {

    public final View button;

    public ReEnableClickTask(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
