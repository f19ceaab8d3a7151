/*
 * Debounces taps on one view: each tap makes it unclickable, asks the target fragment's presenter,
 * when there is one, to load its initial URL, and schedules re-enabling.
 */
package app.clicks;

import android.view.View;

import app.web3.WebViewController;

public final class ThrottledClickListener implements View.OnClickListener {

    public final View view;
    public final TaskBonusFragment target;

    public ThrottledClickListener(View view, TaskBonusFragment target) {
        this.view = view;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        final View btn = this.view;
        // Ignore further taps until the view is re-enabled.
        btn.setClickable(false);
        WebViewController presenter = target.presenter;
        if (presenter != null) {
            presenter.loadInitialUrl();
        }
        // Taps inside the 600 ms window hit a non-clickable view and are dropped, so at most one
        // load starts per window.
        btn.postDelayed(new ReenableClickRunnable(btn), 600);
    }
}
