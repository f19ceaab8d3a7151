/*
 * Runnable that makes the close view clickable again when the delayed reset fires.
 */
package app.ui;

import android.view.View;

public final class PopupCloseReset implements Runnable {
    public final View view;

    public PopupCloseReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
