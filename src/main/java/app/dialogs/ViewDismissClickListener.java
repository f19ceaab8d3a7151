/*
 * Click listener that only dismisses the given dialog. Its TextView stays unclickable until a
 * runnable posted for 600 ms later restores it.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class ViewDismissClickListener implements View.OnClickListener {

    public final View view;

    public final RtlDialog dialog;

    public ViewDismissClickListener(TextView view2, RtlDialog dialog2) {
        this.view = view2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view2) {
        // Without this, taps during the 600 ms window would call dismiss again.
        this.view.setClickable(false);
        this.dialog.dismiss();
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ViewDismissClickListener.this.view.setClickable(true);
            }
        }, 600);
    }
}
