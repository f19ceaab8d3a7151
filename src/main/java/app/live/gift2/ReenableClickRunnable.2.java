package app.live.gift2;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
    public final View view;

    public ReenableClickRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Restores the clickability that SlideHideClickListener.onClick turned off.
        view.setClickable(true);
    }
}
