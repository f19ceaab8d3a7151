/*
 * Re-enables clicks on a view; DismissPopupClickListener posts it 600 ms after a tap.
 */
package app.selnorel;

import android.view.View;

public final class PopupClickResetRunnable implements Runnable {
    public final View view;

    public PopupClickResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
