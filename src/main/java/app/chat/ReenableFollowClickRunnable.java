/*
 * Makes a view clickable again; FollowClickListener posts it 600 ms after each tap.
 */
package app.chat;

import android.view.View;

public final class ReenableFollowClickRunnable implements Runnable {
    public final View view;

    public ReenableFollowClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
