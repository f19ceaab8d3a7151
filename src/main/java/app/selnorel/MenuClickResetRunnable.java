/*
 * Re-enables clicks on a view; ShowPopupClickListener posts it 600 ms after a tap.
 */
package app.selnorel;

import android.view.View;

public final class MenuClickResetRunnable implements Runnable {
    public final View view;

    public MenuClickResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
