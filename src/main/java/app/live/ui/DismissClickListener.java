/*
 * Closes the dialog when its text view is tapped, with no callback. The view stays unclickable for
 * 600 ms, until DismissOnlyReenabler restores it, to absorb repeated taps.
 */
package app.live.ui;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final RtlDialog dialog;
    public final View view;

    public DismissClickListener(TextView view, RtlDialog rtlDialog) {
        this.view = view;
        this.dialog = rtlDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new DismissOnlyReenabler(this.view), 600L);
    }
}
