/*
 * Runnable that makes a view clickable again; ActivityOpenClickListener posts it 600 ms after
 * turning clicks off.
 */
package app.photowall;

import android.view.View;

public final class ClickableResetRunnable implements Runnable {

    public final View view;

    public ClickableResetRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
