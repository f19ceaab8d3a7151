/*
 * Runnable posted 600 ms after a DismissAndInvokeOnceListener click; it makes the same view
 * clickable again.
 */
package app.live.ui;

import android.view.View;

public final class DismissOnceReenabler implements Runnable {
    public final View view;

    public DismissOnceReenabler(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
