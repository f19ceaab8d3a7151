/*
 * On a tap of the given image button, closes the login screen and blocks further taps on the
 * button for a short window, after which a queued task makes it clickable again.
 */
package app.ui11;

import app.account.settings.WebLoginActivity;

import android.view.View;
import android.widget.ImageView;

public final class ButtonDebounceClickListener implements View.OnClickListener {
    public final WebLoginActivity activity;
    public final View button;

    /**
     * The view comes first and the activity second, the reverse of the field order.
     */
    public ButtonDebounceClickListener(ImageView view, WebLoginActivity webLoginActivity) {
        this.button = view;
        this.activity = webLoginActivity;
    }

    // The button stays unclickable for 600 ms so repeated taps are ignored.
    @Override
    public final void onClick(View v) {
        this.button.setClickable(false);
        this.activity.finish();
        // The re-enable task is queued on the button's own message queue and runs once the delay
        // has passed.
        this.button.postDelayed(new ReenableClickRunnable(this.button), 600L);
    }
}
