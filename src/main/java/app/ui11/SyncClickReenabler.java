/*
 * Runnable posted by SyncClickListener that makes its view clickable again once run.
 */
package app.ui11;

import android.view.View;

public final class SyncClickReenabler implements Runnable {

    public final View button;

    public SyncClickReenabler(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
