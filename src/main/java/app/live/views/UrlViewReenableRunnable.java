/*
 * Posted task that makes its view clickable again, ending UrlClickListener's 600 ms lockout.
 */
package app.live.views;

import android.view.View;

public final class UrlViewReenableRunnable implements Runnable {
    public final View view;

    public UrlViewReenableRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
