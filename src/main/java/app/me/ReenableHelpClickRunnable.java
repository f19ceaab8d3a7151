/*
 * Makes the held view clickable again when run; HelpClickListener posts it 600 ms after disabling
 * it.
 */
package app.me;

import android.view.View;

/**
 * 重新启用按钮点击
 */
public final class ReenableHelpClickRunnable implements Runnable {

    public final View $this_apply;

    public ReenableHelpClickRunnable(View view) {
        $this_apply = view;
    }

    @Override
    public void run() {
        $this_apply.setClickable(true);
    }
}
