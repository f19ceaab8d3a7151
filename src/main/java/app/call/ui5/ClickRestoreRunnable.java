/*
 * Re-enables clicks on the held view when run; ProfileClickHandler posts it 600 ms after a tap to
 * end the lockout.
 */
package app.call.ui5;

import android.view.View;

public final class ClickRestoreRunnable implements Runnable {
    public final View view;

    public ClickRestoreRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
