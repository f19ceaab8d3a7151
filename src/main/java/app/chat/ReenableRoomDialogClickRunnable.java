/*
 * Makes a view clickable again; RoomDialogClickListener posts it 600 ms after each tap.
 */
package app.chat;

import android.view.View;

public final class ReenableRoomDialogClickRunnable implements Runnable {
    public final View view;

    public ReenableRoomDialogClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
