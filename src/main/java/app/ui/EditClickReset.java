/*
 * Runnable that makes the edit view clickable again when the delayed reset fires.
 */
package app.ui;

import android.view.View;

public final class EditClickReset implements Runnable {
    public final View view;

    public EditClickReset(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
