/*
 * Posted task that makes its view clickable again, ending DebouncedClickListener's 600 ms lockout.
 */
package app.live.views;

import android.view.View;

public final class ViewReenableRunnable implements Runnable {
    public final View view;

    public ViewReenableRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
