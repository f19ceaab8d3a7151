/*
 * Runnable posted by ThrottledClickListener that makes the stored view clickable again after the
 * delay.
 */
package app.chat;

import android.view.View;

public final class ThrottledClickReenabler implements Runnable {
    public final View view;

    public ThrottledClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
