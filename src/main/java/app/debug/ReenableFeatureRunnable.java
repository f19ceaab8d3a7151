/*
 * Makes the held view clickable again; FeatureToggleListener posts it 600 ms after disabling the
 * view.
 */
package app.debug;

import android.view.View;

public final class ReenableFeatureRunnable implements Runnable {

    public final View view;

    public ReenableFeatureRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
