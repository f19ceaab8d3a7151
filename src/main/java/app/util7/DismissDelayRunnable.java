package app.util7;

import android.view.View;

// Posted after dismissing the dialog; re-enables clicking on the button once the 600ms delay has elapsed.
public final class DismissDelayRunnable implements Runnable {
    public final View $it;

    public DismissDelayRunnable(View view) {
        this.$it = view;
    }

    @Override
    public final void run() {
        this.$it.setClickable(true);
    }
}
