/*
 * Makes the held view clickable again; posted 600 ms after a click disables it.
 */
package app.me;

import android.view.View;

/**
 * 重新启用点击
 */
public final class ReenableClickRunnable implements Runnable {

    public final View $view;

    public ReenableClickRunnable(View view) {
        $view = view;
    }

    @Override
    public void run() {
        $view.setClickable(true);
    }
}
