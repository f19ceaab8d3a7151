/*
 * Click handler that dismisses its dialog on tap. It makes the view unclickable first, then
 * dismisses the dialog, then posts a runnable that restores clickability after 600 ms.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class DismissClickListener2 implements View.OnClickListener {
    public final View view;
    public final RtlDialog dismisser;

    public DismissClickListener2(TextView view, RtlDialog dismisser) {
        this.view = view;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        dismisser.dismiss();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
