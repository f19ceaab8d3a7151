/*
 * A Runnable posted to a view that makes the view clickable again when it runs, ending a temporary
 * disable.
 */
package app.pay;

import android.view.View;

/**
 * 延迟重新启用按钮的 Runnable
 */
public final class ButtonReenableRunnable implements Runnable {

    public final View val$view;

    public ButtonReenableRunnable(View view) {
        this.val$view = view;
    }

    @Override
    public void run() {
        val$view.setClickable(true);
    }
}
