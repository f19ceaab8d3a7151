/*
 * Handles taps on a profile screen's greeting layout. It disables clicking, runs the activity's
 * greeting handler, and then posts a ClickReenabler 600 ms later. Any further taps within that
 * window are ignored.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.view.View;
import android.widget.LinearLayout;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View view;
    public final UserProfileActivity host;

    public DebouncedClickListener(LinearLayout view, UserProfileActivity host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Clicking is disabled before the handler runs, so a second tap cannot start the greeting
        // flow again while it is in progress.
        view.setClickable(false);
        UserProfileActivity.handleGreetingClick(host);
        // Re-enable the view after a short delay to block double taps.
        view.postDelayed(new ClickReenabler(view), 600L);
    }
}
