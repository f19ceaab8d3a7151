/*
 * Runnable that ImageClickListener posts 600 ms after a click to make the close icon clickable
 * again.
 */
package app.promote.gift;

import android.view.View;

public final class ImageClickReenabler implements Runnable {
    public final View view;

    public ImageClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
