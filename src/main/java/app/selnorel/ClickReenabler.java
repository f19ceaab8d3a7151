/*
 * Runnable that makes its stored view clickable again when run; ViewClickDebouncer posts it after
 * a delay.
 */
package app.selnorel;

import android.view.View;

public final class ClickReenabler implements Runnable {
    public final View view;

    public ClickReenabler(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
