/*
 * Runnable that GiftCloseClickListener posts 600 ms after a click to make the close button
 * clickable again.
 */
package app.promote.gift;

import android.view.View;

public final class GiftCloseReenabler implements Runnable {
    public final View view;

    public GiftCloseReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
