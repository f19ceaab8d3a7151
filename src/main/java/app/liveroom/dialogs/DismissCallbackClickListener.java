/*
 * Click handler that stops a PK request and then closes the dialog. The view is made unclickable
 * first, the callback runs if it is not null, and the dialog is dismissed. A runnable posted on
 * the same view then makes it clickable again 600 ms later.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.TextView;

import app.live.pk.StopPkRequest;
import app.ui14.RtlDialog;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function0 callback;
    public final RtlDialog dismisser;

    public DismissCallbackClickListener(TextView view, RtlDialog dismisser, StopPkRequest callback) {
        this.view = view;
        this.callback = callback;
        this.dismisser = dismisser;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) callback.invoke();
        // Dismissal comes after the callback, so the callback runs while the dialog is still open.
        dismisser.dismiss();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
