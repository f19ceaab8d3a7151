/*
 * Runnable that makes the given view clickable again; ViewToggleClickListener posts it after a
 * delay to end a tap lockout.
 */
package app.ui5;

import android.view.View;

public final class ReEnableClickRunnable implements Runnable {
    public final View view;

    public ReEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
