package app.chat.input;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets the panel online on tap. Disabling the button first means taps in the next 600 ms do
 * nothing.
 */
public final class ClickGuard implements View.OnClickListener {
    public final View target;
    public final AudioCallPanel panel;

    public ClickGuard(ImageView button, AudioCallPanel panel) {
        this.target = button;
        this.panel = panel;
    }

    @Override
    public final void onClick(View it) {
        View button = this.target;
        button.setClickable(false);
        this.panel.setOnlineStatus(true);
        // Re-enable the button after a short delay to block repeated taps
        button.postDelayed(new ClickGuardReset(button), 600L);
    }
}
