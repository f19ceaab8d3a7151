/*
 * Runnable that makes the held view clickable again when run; the click listener posts it after a
 * delay.
 */
package app.live.gift2;

import android.view.View;

public final class AnchorCardView$ClickListener$Reenable implements Runnable {
    public final View view;

    public AnchorCardView$ClickListener$Reenable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
