/*
 * Runnable posted by IconActionClickListenerA that makes its view clickable again once run.
 */
package app.ui11;

import android.view.View;

public final class IconActionReenablerA implements Runnable {

    public final View button;

    public IconActionReenablerA(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
