/*
 * Runnable that TextClickListener posts after a click to make its view clickable again.
 */
package app.promote.gift;

import android.view.View;

public final class ClickReenabler implements Runnable {
    public final View view;

    public ClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
