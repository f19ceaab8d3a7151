/*
 * Runnable posted by ImageActionClickListener that makes its view clickable again once run.
 */
package app.ui11;

import android.view.View;

public final class ImageActionReenabler implements Runnable {

    public final View button;

    public ImageActionReenabler(View view) {
        this.button = view;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
