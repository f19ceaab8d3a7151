package app.util7;

import android.view.View;

// Re-enables clicking on the view after the post-dismiss delay elapses.
public final class ReenableClickRunnable implements Runnable {
    public final View $it;

    public ReenableClickRunnable(View view) {
        this.$it = view;
    }

    @Override
    public final void run() {
        this.$it.setClickable(true);
    }
}
