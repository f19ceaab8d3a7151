/*
 * Dismisses a dialog on click and blocks repeat clicks on the stored view for 600 ms, by making it
 * unclickable and posting a runnable that restores it.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final RtlDialog dialog;

    public ThrottledClickListener(TextView view, RtlDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // The stored view, not the clicked one, is disabled, so taps on it during the delay are
        // ignored.
        view2.setClickable(false);
        dialog.dismiss();
        view2.postDelayed(new ClickReenableRunnable(view2), 600L);
    }
}
