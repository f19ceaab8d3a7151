/*
 * Runnable that makes its view clickable again; TranslateClickListener posts it 600 ms after a
 * click to end the click lock.
 */
package app.live.gift2;

import android.view.View;

public final class ClickableReenabler implements Runnable {
    public final View target;

    public ClickableReenabler(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
