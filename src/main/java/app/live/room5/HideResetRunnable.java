/*
 * Makes the held view clickable again; HideOnClickListener posts it 600 ms after turning clicks
 * off.
 */
package app.live.room5;

import android.view.View;

public final class HideResetRunnable implements Runnable {
    public final View target;

    public HideResetRunnable(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        View inner = this.target;
        inner.setClickable(true);
    }
}
