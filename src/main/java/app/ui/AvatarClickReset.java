/*
 * Runnable that makes its view clickable again, ending a click's disabled window.
 */
package app.ui;

import android.view.View;

public final class AvatarClickReset implements Runnable {
    public final View view;

    public AvatarClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
