/*
 * Runnable that makes the profile card clickable again when the delayed reset fires.
 */
package app.ui;

import android.view.View;

public final class ProfileClickReset implements Runnable {
    public final View view;

    public ProfileClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
