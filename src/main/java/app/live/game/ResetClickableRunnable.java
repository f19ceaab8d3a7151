/*
 * Re-enables clicks on the held view when run; RoomClickListener posts it 600 ms after disabling
 * that view.
 */
package app.live.game;

import android.view.View;

public final class ResetClickableRunnable implements Runnable {
    public final View view;

    public ResetClickableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
